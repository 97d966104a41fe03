/*
 * Checks two resource invariants under Robolectric, reading the source and layout folders relative
 * to the module directory the tests run in. The first ties each ResourceIds constant that main
 * code names to R.id; the second inflates every layout file with the app theme.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorsalin.perpetualcalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyIdTheCodeReadsThroughResourceIdsKeepsItsValueInR() throws Exception {
        Set<String> names = new TreeSet<>();
        try (Stream<Path> sources = Files.walk(Paths.get("src/main/java"))) {
            for (Path source : (Iterable<Path>) sources.filter(Files::isRegularFile)::iterator) {
                // Every ResourceIds.<name> use in any source file counts; the TreeSet drops
                // repeats and sorts the names, so failures come in name order.
                Matcher m = Pattern.compile("ResourceIds\\.(\\w+)").matcher(new String(Files.readAllBytes(source), "UTF-8"));
                while (m.find()) {
                    names.add(m.group(1));
                }
            }
        }
        // A floor on the count keeps the check from passing with few or no names, as an empty scan
        // would.
        assertTrue(names.size() >= 60);
        for (String name : names) {
            // getField throws when either class lacks the name, and the assertion message is the
            // name itself.
            assertEquals(name, ResourceIds.class.getField(name).getInt(null), R.id.class.getField(name).getInt(null));
        }
    }

    @Test
    public void everyLayoutInflatesWithTheAppTheme() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        String[] layouts = new File("src/main/res/layout").list();
        assertTrue(layouts.length >= 21);
        for (String file : layouts) {
            String name = file.replace(".xml", "");
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            assertNotEquals(name, 0, id);
            LinearLayout parent = new LinearLayout(context);
            // Only custom_week_bar is attached to the parent; every other layout uses the parent
            // only for layout params and comes back as its own root.
            assertNotNull(name, inflater.inflate(id, parent, name.equals("custom_week_bar")));
        }
    }
}
