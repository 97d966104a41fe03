/*
 * Handles SignInActivity clicks by index: 0 dismisses the sign-in dialog and then shows an ad, 1
 * only dismisses the dialog, and 2 refreshes the sign-in UI. The dialog is looked up through
 * SignInActivity on each click and dismissed only when it is not null.
 */
package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener that runs one of the SignInActivity actions, chosen by index.
 */
public final class SignInClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public SignInClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                MaterialDialog signInDialog = com.lorsalin.perpetualcalendar.SignInActivity.getSignInDialog(((com.lorsalin.perpetualcalendar.SignInActivity) target));
                if (signInDialog != null) {
                    signInDialog.dismiss();
                }
                ((com.lorsalin.perpetualcalendar.SignInActivity) target).showAd();
                // The ad is shown even when no dialog was found to dismiss.
                break;
            case 1:
                MaterialDialog signInDialog1 = com.lorsalin.perpetualcalendar.SignInActivity.getSignInDialog(((com.lorsalin.perpetualcalendar.SignInActivity) target));
                if (signInDialog1 != null) {
                    signInDialog1.dismiss();
                }
                break;
            case 2:
                // No dialog is touched here; refreshSignInUi does the whole update.
                com.lorsalin.perpetualcalendar.SignInActivity.refreshSignInUi(((com.lorsalin.perpetualcalendar.SignInActivity) target));
                break;
            default:
                throw null;
        }
    }
}
