/*
 * Click handler for the login button that hands each click to ProfileFragment.onLoginClick for the
 * fragment it was built with.
 */
package app.profile;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View it) {
        ProfileFragment.onLoginClick(fragment);
    }

    public LoginClickListener(ProfileFragment fragment, View view) {
        this.fragment = fragment;
    }
}
