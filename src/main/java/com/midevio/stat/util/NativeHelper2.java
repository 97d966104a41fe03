/*
 * Loads a native library carried inside this class as Base64 text, and exposes two native calls
 * that read device information through it. The static initializer decides whether the process runs
 * 64-bit. That choice picks one of two embedded payloads and one of two expected MD5 checksums.
 * loadLibrary has extractLibrary place the matching payload in the app cache directory, reusing an
 * earlier copy when its checksum matches, then passes that file to System.load. getNativeUname
 * runs the load before calling uname, but getAllProperty has no such wrapper and needs loadLibrary
 * to have run first.
 */
package com.midevio.stat.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import sdk.internal.core.model.UnameType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.zip.InflaterInputStream;

public class NativeHelper2 {
    /**
     * Set once in the static block; extractLibrary branches on it for both the checksum and the
     * payload, so the two always belong to the same variant.
     */
    public static final boolean is64Bit;

    /**
     * Implemented in the loaded library and takes the integer from UnameType.getValue; calling it
     * before loadLibrary has succeeded fails with UnsatisfiedLinkError.
     */
    public static native String uname(int value);

    /**
     * Also implemented in the loaded library; callers must run loadLibrary themselves beforehand,
     * otherwise the call fails with UnsatisfiedLinkError.
     */
    public static native boolean getAllProperty(Map<String, String> properties);

    /**
     * Calls loadLibrary on every invocation, so each lookup re-reads and re-hashes the cached file
     * before the native call runs.
     */
    public static String getNativeUname(Context context, UnameType nativeUname) {
        loadLibrary(context);
        return uname(UnameType.getValue(nativeUname));
    }

    public static void loadLibrary(Context context) {
        try {
            // The file name is the same for both variants, so a cached copy of the other variant
            // fails the checksum and is overwritten.
            File so = new File(context.getCacheDir(), "infostat-lib2.so");
            extractLibrary(so);
            // System.load needs an absolute path, which the File built on getCacheDir provides.
            System.load(so.getPath());
        } catch (Throwable e) {
            // Checksum mismatches, IOExceptions and link errors all leave here as one unchecked
            // exception with the original as its cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns true early when the cached file already hashes to the expected value. Otherwise it
     * deletes the file, inflates the embedded payload, checks its MD5 and writes it out. A
     * mismatch throws before anything is written.
     */
    public static boolean extractLibrary(File so) throws IOException {
        String md5;
        // The expected checksum is of the inflated library bytes, so the same value can be
        // compared against both the cached file and the freshly inflated output.
        if (is64Bit) {
            md5 = "d340d48832912771310aa699c32e4be2";
        } else {
            md5 = "d71614d28e129ab97d1991d3e5c7bc07";
        }

        // An existing copy is reused only if its checksum matches the expected one
        if (so.isFile() && so.exists()) {
            try (FileInputStream in = new FileInputStream(so);
                 ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // The whole file is buffered in memory and then hashed; md5Hex returns null only
                // for null input, so this compares two real strings.
                if (TextUtils.equals(md5Hex(out.toByteArray()), md5)) {
                    return true;
                }
            }
        }

        // Reached when the file is absent, is not a regular file, or hashes differently; the
        // delete result is ignored, and the FileOutputStream below truncates the file anyway.
        so.delete();

        byte[] bytes;
        if (is64Bit) {
            // Flag 0 is Base64.DEFAULT; the decoded bytes are still zlib-compressed and become the
            // library only after inflation below.
            bytes = Base64.decode("eNrtGm1QVNf1vn0L7PIhEEVNBHdJM1NIw/IpH1GbFbCixQh2I7ZNfL7dfbAbl12y+6CiztQE27FN2+ElNmamxFEzmeFtpPUHbZ1JpqFNZ0r/dLQzOrY/WkSTkrRNSfyoW4HXc9/eC+89eJg0M/21h3mcd84959xzzv3c++63t7Z+xcIwiAKLfokw5bYlaTfhHy+eFwFePbLB/9WoQJVNQ+ZwYYUeo7wkwnrp8JwvStLny/S4zaLHVM9C9MaJ3niZHk8wekzCQFbyIGrPgB9Bemw16DmJ/0b8KtJjqtf2nujH73k5xH0DrkF6TPXaQS8dfXogaUG7SX2fNp+Mpt5VarsjtO3Jp9APmnd69lX1xn4196ex3lNn/2m/cM6J5fKJHIZseDIJT+uDVePXSpL7DHhwquzwZN0nllzSl3D8D2j4rEEuZwldlvhE+9X3vF4GNbsvZBK7qq8/q5kKDzxvadx6+R9HJhNvvHX9pSNXn9tb+M6fO9btiUin9v7rZP+3PJtO3C/nLERCx4een4/GyvQ8xhALhd+Z8H9hwj9vwv+3Cf+aCT/PhL+dwWUfK6hCzz+uymchT2aSniL8L5rIe4j8q/Yk/TbhP20i7zLht5jwi4j9IyT/haQje0zkHzfhI47zHeS5zmCYDwUPCYTkReFgUEQ7+D6e80W6uVhYFHwBLibyItcrBkPck7wY7BNahFCPEK3iugRxSyjUFo0AJfZ/FrXPrNMb5ruxl1DuO8D5Age4Tj4Ywoz+mCh0cz3EINcZiQq8L7BECVS7BBek/SgU9Ha7YhGM/SHy4sOYE/y8yIOaNxbDdUdF7TvHEUoI+9V3ggFhC8FwZwTHUwbvVdha6/bGpvlpV/vHLPFHxw+DHMzCHOPLSVO1exn9/MaSyaeN9IsLBj4dr2MGPqXHyolfVv18M67ha+e3ixq+dv27quFr5/EJDT9Dw5/S8LVTyrSGb9fyD78jQy4u5v9lWyJv8suS0+K44nCyl+mjlk1CmeUJtUyl3wf6YQ39IdCNGvojoL0a+hOgX9DQd4A+q6H/A/RvkjROBUJ10qSirBljuSsKYNgzjCLkuIJpiGnQ1l4swbJzsRHkrrEoPsHa4h+BnNLEXLrTYZFv7WLl2cNWeZZlpD0XN14eX+1OQPMOFtuqpZsgP5WLErDfSNxiLXHbg+4EYp64ErC4E7dVWyvjNqlJ5TkKURTWfQ8uU/lbk7ITrONRbPODXHfCwdj/zqQhz+zhZqi3Sb7T0SiDHxL29fKcMkp1r7Gr4pNsQdz2vHve9tisotqGWAahjww2uqsl23fcCV9btZTUKYgv59uWe4rn5/cUyA0aRNOP4VxINzuQfCsLJV5RlJNOdHQ3JHDNSXhXBiyQmwzw0Qa5scuzTZb53AwPFN19gUWjNCfX4JlkHXHbG40JnC9cH7qBIti+6se7xzZNDDAjEwNoZII9uvlFsL8oTrlxPq9YT/X9tSQP4l0FOYzjuuWBZ+7iHP4a4RxuB/9aIIfbZPBXzWEA+85mXJrpeBDKHgLf18mz76ZLT4Hvw6B/U80LksDvR3Ec+0H+eDpqdxSg51pY5IG+Plj6cZX0fRjyXwoG6nfYs150Mw7Vrw9Ar7ggTSoAf6ifD5B3tSyNkVZoabtFytTS+VYpncSSoeXnsBKOFceM4x1eFOc3IZZvyDMdX5chNjVOlxonC21kh7JMiDML4lxoo5ssE8dtcAb6+CTUgWM9PbB5xNgWj4Cd/eAHlsPtSXOOfbsFucIx2hncVrZ4KZQ5SZn3u24Zt+11aD9cdgPaEPJyYr+aF2hPbOuZZN9N8lbpeIvb8qsQxw5oy+0QI6vGeHsO90PrpZldeRBfPvRBq3T9ZZv83k/s8t86UGIiA41M5jIjN9ZYRt53sCNfg9gPgN0p69GXcF4//IJFsk3/9ZNzTUgqZSzSjjNIenNg/V359c3yuTc3ydgf+Tq6VMy4R14fgPh/CHlgN4+o8av+7VP9O6P61y7P7GqDfmZVffsD+IZyM7KsBc/CClqOV8zynXwP6ukVUUmrygvx4a7yXd5nBZ+4cTGndDFLXW/WsRtryD40dE9R2vAeaEZRDgJunlWU04Afm1OUcbyXgslumszLdG/MHNqNmCPrmXXZjvnfE4W4HGypexVPdlHeKctr1pfTT9h+nPlKtuZ3RzPeM0Nd6p5pGbkQPEMgN7VYbkgrhzeyT4PPN5axV0j2aGshpiF1AZ2XG7KRPfwxso/dEvZHI0E//OpDKFpViT4P1FZWVtfWNqAUpCAFKUhBClKQghSkIAUpSEEKUrAY6Pm28TybnpevYPT0agPtIC/0cyxP6IcITc/TCwlt/LZXQr4f3p5TIhiPE5qegd8lgvTsey05TCefj9AhUh/9FriWYHrmPkzPvSlNMD1foWfnawi2Zej5Y6RiepbeQrDdUN96pJe7pyTjoXmaI/RpYk8xlE8TOkrKE4Rm/8/94XzG/4bp93JypuMs2dBQUVGxocHp5WOC3xkJO6PVtRtqqyt9pU4fPiRz9gnRWBD4Da4KV72zJCCKPbHHy8v5pAFXVyTSFRJikd6oT3D5It3lYiQS8gX4YLg8FOrrLuuJRvAhm7Oqos5fx3t9lXwV7+2sFjrr/TXVFZV11bX+Wr5O8Pqqqmr4qoaKUmfJvCutrXt2JuuN9YVLEXLFAjExKvJe5ApHRMHVFe51eXuDIX9Z0I9UKsDHAsjl7w/H+ruTWIwmS0gYOoKDsqgQ4rEgeesJicglCgfhfzSifgNzCQGuM8p3C1zAH12giAs0DUG/EAadzmA4yPHRKN8PtYM2NgqGVFf47qAPqo+AGOSpG8t/fsgiY4COG7P7Dcgwnik8TMawxTDOKR4y6NkMNB5Pd2AMUH06L1DcaqJPoYTEYDHMGxTT+xxpZIzZDOO5gvAthnmI4kOMvj4DierJGKf6dFxTXGLw33iNZCuZMyhN5w2KnWjBf2aJ+D3EtsUwj1HcYpI/Gv8+UtZomBcpHtbor1xC34cW7k4sNV8MGvzNM+CAQd9tWKeOWJfvf2GiT+N/O1uP29Hy7ddn0De7b2NW/zGDfkuOHl81yBvb70eG8Wd2T8is/rMoeU+FNazD9D5Pnkn9FP+U+E/1579rFy3tr5F+i7Qd1Z+/V1W0ePxp9alfvzXUT9fx4eRnELT3Pv7/nugbr2nQgTNq0v5avNTaO0r0/3if/vNfj3ZB7g=="
                    , 0);
        } else {
            bytes = Base64.decode("eNrtGG1sFNfx7X35bJ9dG2wwlMIaUHpW4vP5DAbStLKJWfNhqIuaj6pU573btffgfHvsrYlNUDEuaolKxIWoqRuh0EpJBapaLlJRo/JhpKKURkUcDUhEpeqF4NZUKTYI4iMBtjO7787r5ahE2x/9kXeam5n35s3H+9p5b+eqDo5hGJIrduIlOW4JgHsG/NmIcwlhiRva5pAa4qJtOdA7ADiIAVPajPJljwFOZCqM9uPlAPMNaGMMcNF2G6Az0H5mvgFuxgAXmbKxhJmC48SAXNs3RlWBFCguQz3aj1eVEpIDiRiQ678R+j/MP2x3A+ymcbbGBEWOCGQm0Eqgkfw3pbmxsam5ecV/3B99q9LnkJD2Dc+QVvkHivrtmjX39i8/++zQP1/70mdPHLP2Mc8VTnWDhf+ahf+mhd9i4UuY6fxcC/+4ia8E+Kql/TlL+yZLe8jCRyz8Vgu/y8InLfxBC/8bC38I4DBMeL/Ol5HLgGuLjflH/hTKs4Z8BbmhvW/hf2/htwK+XUTIr2l/EgyG+/kgr4r9EZV0rFn5NIlGQmFfQkYciXXLCZVX64EOYJ0h3R2J8dHIdhHYxEBCFXuDcUWOi4o6EOwR1QK1isgLpC/G94pkLb+ND4bl3mAipophKYjqg31qJBrcwKuRbeJqMQp9AqioNRrtpBoepdsj9zEcCwZ5kQ9Fgr1ibziqLMcoVD68JRiWtgS7+Uh0WkVPH68IBQLtliHUsIQtHOFDsqKS7u5oX0Ii3XElElO7iRDlBUHBwRWixoiazU5j4wPA9sT6gs/EXojEhCCHfzBPQj9JxKi6oCjwKg9yoUQC/QODQTEmoP5eVI97cSYxzjQ8P/aQrloSIl6smw1QA7Djyp23Yt/bZVu56uLHxz7av+ODrc/Pe05+5Q1c/3PoWqym+6GG8tj/CwCwFEk5rSulOmF5kVkAZXQNP6zYqV8OU52b4irT2VBiavcUOE+d+Rpb/mem8WfPSzCmH8lTB8//3FVFZb6YP5sYPc4KuoXCZU5dQ7mpvZ8x2km+3Z5vx7Mbx+MUxacpTi+A8YRAM4BngatXEYOeMcQweB8jhoGdQAxB3kIMAWQRg4m7iGHQHJn6UUfm4Gh5Zl/GPXFydA9Ozrv7rjDv7b2yJ3t8NEcPmuh+Ex030ZKJ7jLRz5voTqAd5OAoIfsyVzXtHxjMfK3hw3tIk86PgGYqgCcVP/3QA3Ie1pC1sfsyfwaZjKZpaVgYE0ftR9ZnHS/vTjm4xauTXH+bU/JK9iQrDUVYrnbNQFuy3cWxUjqbnMlye9rjb7NSaxQpwtZJ9tdfmmsbcaS+k3X8cOKENrl/nPhupkGCC3Dp7KCf5Ybbifca1DQCv/sUy5WtLV+3ve3Ftsw0rcT7/nniu5h+eayTiXCu1f1t2qQyzrBn/34G4joN4/1dgEGA2Yzhc/01UjoMPs8B2XSWJD/IQlvyU/CumqvkyMJ09s0AWh/jXFwLt6lWm+wc93OtnDa5cZyV6nT/DukS6G06e2AhyyXbSYawoKlith5XTerEGCnFuB4bnzV7aqyugt15q8tuONyz6HiFky2g+Ynx+Hyn133pr2Nkwl5cVlldw0rum6sqZ4LW6gzQt4e2liG+0coU63iIcQJmDtt07ndMzo86Kax7IORH9m/XycjwrKnY30w5uYWrT413krm/6m8ru+F2eyDK3EgsSvq5ljtnS1runCtBz/503cs1ciuBylwHe9J5sNMIdpxcjmvlcJ4vXCO2n0mPc+Q1MlGTxbb3elHOoOqA0rX/pAV8W5wfnWHwrQp825U6edR55FhXyboX2+ZJiyTbq0U33HbmVad0Mbu381B7rWTTozoxdrKFScXbtcnt14fgMHPjjE2Qd1JHbUecnJvzAFed/VG2s+IPRfbzRHK/XcymTrBQuzjLcMUsU+cecUMN9tMmr46kod/eVAmsVY9UK5W+whwmEzNA0j5M6mpGCAt1YNcx4kmlwduW6x6wyUjFm93t2NPDMdLazbUQGy/B0VLnGNlwc0vXuU+0ePoEIQfuajvxbLoEeBPmeve0nV2AbwHGxDJ+X9up54uatjOKuSjgVCo1iBjrN1EeMcrvofz3NUPPG5qh/+kfM7tSv6gYxLNqlU6ndPph9a1Ik9LdeTplpsseoDfD97cBv7cN6/k4ifepxNuh10X5WE/D10ObxbD6lQdr6h6sIp+Xz8v/XcHv+2n4XqeKjFzmwgIjn2mhedBdl5HHVFK47DLyIZbmT5jrfKppsp3mMhOMkUPlchr89mDuk4H62/c1uctp5EoHnEZudIkxcD/FM2kuhvnLXJp3zKN25lP8GdhD2QnAHWD0LuBBwPdo/X3AB4CHT7Vs+x+M0VNF/x5yF1jWu3SF3+9fuoIN8QlRYOUYqzQ1L21uagzXsWE8C9htopKIQP0Kn9+3nPVKqhpPPNnQwBsKfD2y3BMVE3KfEhZ9kPU3qLIcDUt8JNYQjW7rrYccHc8SNuBfJizjQ+FGPsCHupvE7uXCkiZ/47KmZqGZXyaGwoHAEj6wwl/HevOudHQ8u96wm9gWq8vddYspxrtujxwV2EZfYwBDqoc/PY0nzCKc25KiVjdTbCuxe5hK2wxHFVPNzLbXMHNtC5nHGOJLSAlVUfkQ8cVkVfTlAooIYkyldXAL8IX6IlGhHu76PmEglhjoNbCqEL1V4uGSoVN0nKYxQWE6C50UMYoKDCIeBUtwB4T/1o3rfcYlg5K6Z4qs3zN8+K/3UGTig3tgJMgrCj+g+8L3RsJgRgYlMP69073HAarPu4aaeVVVIqE+VUw8wnoqpfcLm+kNZtjyBoFlgUnuj4wBiwvIBahOG91/CElm6h3JQffjk6b7yiDNCzPMg+8YKwE+oXsH9yvCU7QvMb3xcHSP2+h+RkgVkOsgU3sR9ytCwCRno/AtYuxh3T+XAfPI9DgIfWe6T+VwnyO00HbzXewFur5t9NxCYC3+4XkySOVW0vPuLtVnp3c463uVy3QmqAXm4yWTXIqerSH7g3L76DvaEJn+jlZm8e91qg/j2FFqQFcBu29RORzby6UGrLO8UyH8kmI7Pf/xnc5RQN9v6f3YTs/hU+VTd1vz/L5LY0U5/b2x3HhrdFjiOGeyi/fHNCj3F7B7gcrl22DxHi0Qx1/o/siVdyqM9WLVd8uwGc/VXwA5X4H3O8a0NvR1CR88R4H98S8T7R+o", 0);
        }

        // The embedded library is stored deflate-compressed
        try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(bytes));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // bytes now holds the inflated output, so the check below hashes the library itself
            // rather than the compressed form.
            bytes = out.toByteArray();
        }

        // Verifying before writing keeps a corrupt payload off disk; the cached file was already
        // deleted above, so the next call retries extraction.
        if (!TextUtils.equals(md5, md5Hex(bytes))) {
            throw new RuntimeException("Copy So error");
        } else {
            // Creates the file or truncates an existing one before writing the full library.
            try (FileOutputStream out = new FileOutputStream(so)) {
                out.write(bytes);
                out.flush();
            }

            // Write failures surface as IOException from the stream above, so reaching this line
            // normally yields true.
            return so.exists();
        }
    }

    /**
     * Produces 32 lowercase hex characters and returns null for null input. If MD5 is unavailable
     * it returns "No", which matches no expected checksum, so extractLibrary then treats both the
     * cache and the payload as wrong and throws.
     */
    public static String md5Hex(byte[] bs) {
        if (bs == null) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();

            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(bs);
                byte[] digest = md.digest();

                for(int i = 0; i < digest.length; ++i) {
                    // Masking with 255 turns the signed byte into 0–255. For example, byte -16
                    // becomes 240, giving "f0", and byte 10 gives "a", which is padded to "0a" to
                    // keep two digits per byte.
                    if ((digest[i] & 255) < 16) {
                        sb.append("0" + Integer.toHexString(digest[i] & 255));
                    } else {
                        sb.append(Integer.toHexString(digest[i] & 255));
                    }
                }

                return sb.toString();
            } catch (NoSuchAlgorithmException e) {
                return "No";
            }
        }
    }

    static {
        // Process.is64Bit exists only from API 23 on.
        if (Build.VERSION.SDK_INT >= 23) {
            is64Bit = android.os.Process.is64Bit();
        } else {
            // Before API 23 the runtime's bitness is only reachable through the hidden VMRuntime
            try {
                Class clazz = Class.forName("dalvik.system.VMRuntime");
                Method m1 = clazz.getDeclaredMethod("getRuntime");
                Method m2 = clazz.getDeclaredMethod("is64Bit");
                // getRuntime is made accessible before invoking it; is64Bit is then invoked on the
                // returned runtime object.
                m1.setAccessible(true);
                Object vm = m1.invoke((Object)null);
                Object ret = m2.invoke(vm);
                // A non-Boolean result counts as 32-bit, which selects the 32-bit checksum and
                // payload.
                is64Bit = ret instanceof Boolean ? (Boolean)ret : false;
            } catch (Throwable e) {
                // Thrown from a static initializer, this becomes ExceptionInInitializerError, and
                // the class cannot be used afterwards.
                throw new RuntimeException(e);
            }
        }

    }
}
