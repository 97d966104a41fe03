/*
 * Click handler for a profile row: each click opens OpinionActivity through its start method,
 * passing the fragment's current host activity.
 */
package app.profile;

import android.view.View;

import com.lorsalin.perpetualcalendar.OpinionActivity;

public final class OpinionClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View it) {
        OpinionActivity.start(fragment.getActivity());
    }

    public OpinionClickListener(ProfileFragment fragment, View view) {
        this.fragment = fragment;
    }
}
