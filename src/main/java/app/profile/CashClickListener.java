/*
 * Click handler for a profile row: each click opens CashActivity through its start method, passing
 * the fragment's current host activity.
 */
package app.profile;

import android.view.View;

import com.lorsalin.perpetualcalendar.CashActivity;

public final class CashClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View it) {
        CashActivity.start(fragment.getActivity());
    }

    public CashClickListener(ProfileFragment fragment, View view) {
        this.fragment = fragment;
    }
}
