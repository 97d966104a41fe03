/*
 * Shows messages through one shared Toast created lazily from the application context. Each new
 * message replaces the text of the previous one instead of stacking toasts.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/***
 * 吐司类
 */
public final class ToastUtils {

    public static Toast toast;

    public static void showToast(Context context, String msg) {
        getToast(context).setText(msg);
        toast.show();
        AppUtils.log();
    }

    @SuppressLint("ShowToast")
    public static Toast getToast(Context context) {
        if (context == null) {
            // With a null context, the existing toast, possibly null, is returned unchanged.
            return toast;
        } else {
            if (toast == null) {
                // Double-checked creation lets only one thread build the toast; later calls reuse
                // it whatever context they pass.
                synchronized (ToastUtils.class) {
                    if (toast == null) {
                        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
                    }
                }
            }

            return toast;
        }
    }
}
