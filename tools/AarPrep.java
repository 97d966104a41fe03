/*
 * Prepares Android library archives for a compile: each AAR is unpacked under target/aar, its jars
 * are merged into the class output, and its res folder and package name are collected. All
 * resource folders, the app's first, then other libraries, then androidx ones, are cleaned of
 * repeated enum or flag attrs by dedupeAttrs. A single aapt run then builds R sources and the
 * packaged resources. The resource folder order matters twice: the first definition of an attr
 * keeps its values, and aapt favours earlier -S folders.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step: explodes the AARs that copy-dependencies put in target/aars, unzips their classes onto
 * the class path and runs aapt once over the app's and the libraries' resources.
 * Usage: java tools/AarPrep.java BASEDIR FRAMEWORK_RES_APK
 */
public class AarPrep {
    /**
     * Captures the name and body of each non-self-closing attr; the lookbehind skips forms like
     * name="x"/>, DOTALL lets a body span lines, and the lazy body stops at the first closing tag.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*(?<!/)>(.*?)</attr>", Pattern.DOTALL);
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]), target = base.resolve("target"), exploded = target.resolve("aar");
        List<Path> aars = new ArrayList<>();
        // Sorting the walk fixes the processing order, so which library's jar or attr wins is
        // repeatable.
        try (Stream<Path> s = Files.walk(target.resolve("aars"))) {
            s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
        }
        List<String> libRes = new ArrayList<>(), androidxRes = new ArrayList<>(), packages = new ArrayList<>();
        for (Path aar : aars) {
            // For example, androidx.core.aar becomes androidx.core, which later sends its res to
            // the androidx list.
            String name = aar.getFileName().toString().replace(".aar", "");
            Path dir = exploded.resolve(name);
            unzip(Files.newInputStream(aar), dir, false);
            // AARs found in a folder named test go to test-classes; all others go to classes.
            Path classes = target.resolve(aar.getParent().getFileName().toString().equals("test") ? "test-classes" : "classes");
            // classes.jar goes first, then the libs jars in sorted order; a later jar replaces any
            // same-named file an earlier one wrote.
            List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                // Some AARs hold no classes.jar, so missing jars are skipped.
                if (Files.exists(jar)) {
                    unzip(Files.newInputStream(jar), classes, true);
                }
            }
            Path rTxt = dir.resolve("R.txt");
            // Only libraries with a non-empty R.txt add their package, once each, so aapt also
            // writes an R class in that package.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find() && !packages.contains(m.group(1))) {
                    packages.add(m.group(1));
                }
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                (name.startsWith("androidx.") ? androidxRes : libRes).add(res.toString());
            }
        }
        List<String> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res").toString());
        resDirs.addAll(libRes);
        resDirs.addAll(androidxRes);
        // Rewrites files in place, including under src/main/res if an attr is repeated there.
        dedupeAttrs(resDirs);

        Path gen = target.resolve("generated-sources/aapt");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-J", gen.toString(), "-F", target.resolve("perpetualcalendar.ap_").toString(),
                "--extra-packages", String.join(":", packages)));
        // aapt gives earlier -S folders precedence, matching the order used by dedupeAttrs.
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    /** aapt v1 refuses an enum or flag attr defined twice: later definitions become plain references. */
    static void dedupeAttrs(List<String> resDirs) throws IOException {
        // Shared across all folders, so the first typed definition anywhere is the one kept.
        Set<String> seen = new HashSet<>();
        for (String res : resDirs) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(Path.of(res))) {
                // Only XML directly in values, values-v21 and similar folders is scanned.
                files = s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                        && p.toString().endsWith(".xml")).sorted().toList();
            }
            for (Path file : files) {
                String text = Files.readString(file, StandardCharsets.UTF_8);
                Matcher m = ATTR.matcher(text);
                StringBuilder out = new StringBuilder();
                boolean changed = false;
                while (m.find()) {
                    String body = m.group(2);
                    boolean typed = body.contains("<enum") || body.contains("<flag");
                    // A plain attr never enters seen, so an untyped definition followed by a typed
                    // one keeps the typed one.
                    if (typed && !seen.add(m.group(1))) {
                        // quoteReplacement keeps dollar signs and backslashes literal; the
                        // shortened tag drops any format attribute as well.
                        m.appendReplacement(out, Matcher.quoteReplacement("<attr name=\"" + m.group(1) + "\"/>"));
                        changed = true;
                    } else {
                        m.appendReplacement(out, Matcher.quoteReplacement(m.group()));
                    }
                }
                m.appendTail(out);
                // Unchanged files are not rewritten.
                if (changed) {
                    Files.writeString(file, out.toString(), StandardCharsets.UTF_8);
                }
            }
        }
    }

    static void unzip(InputStream in, Path dest, boolean classesOnly) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                // With classesOnly, META-INF content is skipped except .kotlin_module files;
                // without it every file is copied.
                if (e.isDirectory() || (classesOnly && n.startsWith("META-INF/") && !n.endsWith(".kotlin_module"))) {
                    continue;
                }
                Path out = dest.resolve(n).normalize();
                // Parents are made per file since archives need not list directory entries.
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
