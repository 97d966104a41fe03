/*
 * Click handler that asks SignInActivity to refresh its sign-in UI; it keeps no state besides the
 * activity.
 */
package ads;

import android.view.View;

import com.lorsalin.perpetualcalendar.SignInActivity;

public final class SignInClickListener implements View.OnClickListener {
    public final SignInActivity activity;

    public SignInClickListener(SignInActivity signInActivity) {
        this.activity = signInActivity;
    }

    @Override 
    public final void onClick(View view) {
        SignInActivity.refreshSignInUi(this.activity);
    }
}
