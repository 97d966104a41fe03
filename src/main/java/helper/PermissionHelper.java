/*
 * requestPermissions sends one system request, tagged with REQUEST_CODE, for the permissions still
 * missing. The activity's result callback then passes its request code to onPermissionResult. That
 * method checks the live permission state, not the result arrays.
 */
package helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

import app.util.ToastUtils;

/**
 * Asks for the phone, storage and location permissions the app uses and tells the user when one
 * is still denied after the request.
 */
public final class PermissionHelper {
    public static final int REQUEST_CODE = 1024;

    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Requests only the permissions not granted yet; nothing is asked when all are granted.
     */
    public static void requestPermissions(Activity activity) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With nothing missing no request is made, so no dialog appears and no result for
        // REQUEST_CODE follows.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * Called with every permission result of the activity; only this helper's request is checked.
     */
    public static void onPermissionResult(Activity activity, int requestCode) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // At most one toast: the loop stops at the first denied permission. With only location
        // refused, for example, it toasts at ACCESS_FINE_LOCATION and returns.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(activity, "部分权限未授予，相关功能可能无法使用");
                return;
            }
        }
    }
}
