/*
 * Stores the user's name and image string in the "login" shared preferences. Getters return an
 * empty string when nothing has been saved. Setters commit synchronously, so a value written is
 * visible to the next read.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorsalin.perpetualcalendar.App;

public final class LoginPrefs {

    public static final SharedPreferences prefs =
            App.Companion.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE);

    public static final LoginPrefs instance = null;

    public static final String getUserName() {
        return prefs.getString("user_name", "");
    }

    public static final void setUserName(String name) {
        prefs.edit().putString("user_name", name).commit();
    }

    public static final String getUserImg() {
        return prefs.getString("user_img", "");
    }

    public static final void setUserImg(String img) {
        prefs.edit().putString("user_img", img).commit();
    }


}
