/*
 * Small helpers backed by the application context: converting dp to pixels, reading this app's
 * version code and package name from the package manager, and an empty logging hook. The static
 * block builds a Gson with a Long adapter registered for both the boxed and the primitive type,
 * but keeps no reference to it.
 */
package app.util;

import android.content.pm.PackageInfo;

import com.google.gson.GsonBuilder;
import com.lorsalin.perpetualcalendar.App;
import com.lorsalin.perpetualcalendar.model.SongInfoLongAdapter;

public class AppUtils {

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Long.class, new SongInfoLongAdapter());
        gsonBuilder.registerTypeAdapter(Long.TYPE, new SongInfoLongAdapter());
        gsonBuilder.create();
    }

    public static int dpToPx(float dp) {
        float density = App.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28.0, so 28 px.
        return (int) (dp * density + 0.5F);
    }

    public static synchronized int getVersionCode() {
        try {
            PackageInfo packageInfo = App.getContext().getPackageManager().getPackageInfo(
                    App.getContext().getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static synchronized String getPackageName() {

        try {
            PackageInfo packageInfo = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0);
            return packageInfo.packageName;

        } catch (Exception exception) {
            exception.printStackTrace();
            // On failure the caller gets null instead of a name.
            return null;
        }


    }

    // Empty logging hook.
    public static void log() {
    }
}
