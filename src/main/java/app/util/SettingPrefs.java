/*
 * Stores the text size choice in the "setting" shared preferences; BaseActivity reads it to pick a
 * theme.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorsalin.perpetualcalendar.App;

public final class SettingPrefs {

    public static final SharedPreferences prefs =
            App.Companion.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);

    public static final SettingPrefs instance = null;

    public static int getTextSize() {
        // Defaults to 2, which BaseActivity maps to the middle size.
        return prefs.getInt("size", 2);
    }

    public static boolean setTextSize(int size) {
        // Returns the result of the synchronous commit.
        return prefs.edit().putInt("size", size).commit();
    }
}
