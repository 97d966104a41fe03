/*
 * Receives a permission request result for MainActivity and runs initViews with the stored Bundle
 * in both branches, so the screen is built whatever the result. Index 1 also shows a toast saying
 * the request failed. The permission list is passed along but never read.
 */
package unnamed;

/**
 * Permission result callback for MainActivity; action 1 also reports the failed request.
 */
public final class MainPermissionCallback<T> implements com.yanzhenjie.permission.Action<java.util.List<String>> {

    public final int action;
    public final Object target;
    /**
     * Cast to Bundle for initViews, so it must be a Bundle or null.
     */
    public final Object bundle;

    public MainPermissionCallback(int action, Object target, Object bundle) {
        this.action = action;
        this.target = target;
        this.bundle = bundle;
    }

    private final void onResult0(java.util.List list) {
        switch (action) {
            case 0:
                com.lorsalin.perpetualcalendar.MainActivity.initViews((com.lorsalin.perpetualcalendar.MainActivity) target, (android.os.Bundle) bundle);
                break;
            case 1:
                com.lorsalin.perpetualcalendar.MainActivity.initViews((com.lorsalin.perpetualcalendar.MainActivity) target, (android.os.Bundle) bundle);
                app.util.ToastUtils.showToast(((com.lorsalin.perpetualcalendar.MainActivity) target), "权限请求失败");
                break;
            default:
                throw null;
        }
    }

    @Override
    public final void onAction(java.util.List<String> list) {
        onResult0(list);
    }
}
