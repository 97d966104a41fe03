/*
 * Click handler for the title text: each click opens SignInActivity through its launch method,
 * passing the fragment's current host activity.
 */
package app.profile;

import android.view.View;

import com.lorsalin.perpetualcalendar.SignInActivity;

public final class SignInClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View it) {
        SignInActivity.launch(fragment.getActivity());
    }

    public SignInClickListener(ProfileFragment fragment, View view) {
        this.fragment = fragment;
    }
}
