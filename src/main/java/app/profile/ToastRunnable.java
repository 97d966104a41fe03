/*
 * Runnable, posted to the UI thread by ProfileFragment.logMessage, that replaces the fragment's
 * stored toast with a new short toast for the message.
 */
package app.profile;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final ProfileFragment fragment;
    public final FragmentActivity activity;
    public final String message;

    @Override
    public final void run() {
        // Any earlier toast is cancelled and cleared first, so repeated messages do not queue up
        // behind each other.
        if (ProfileFragment.getToast(fragment) != null) {
            Toast toast = ProfileFragment.getToast(fragment);
            if (toast != null) {
                toast.cancel();
            }
            ProfileFragment.setToast(fragment, null);
        }
        // The new toast is stored before it is shown so the next run can cancel it.
        ProfileFragment.setToast(fragment, Toast.makeText(activity, message, Toast.LENGTH_SHORT));
        Toast toast2 = ProfileFragment.getToast(fragment);
        if (toast2 != null) {
            toast2.show();
        }
    }

    public ToastRunnable(ProfileFragment profileFragment, FragmentActivity fragmentActivity, String str) {
        this.fragment = profileFragment;
        this.activity = fragmentActivity;
        this.message = str;
    }
}
