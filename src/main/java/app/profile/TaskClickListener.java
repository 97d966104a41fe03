/*
 * Click handler for a profile row: each click opens RenwuActivity through its launch method,
 * passing the fragment's current host activity.
 */
package app.profile;

import android.view.View;

import com.lorsalin.perpetualcalendar.RenwuActivity;

public final class TaskClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View it) {
        RenwuActivity.launch(fragment.getActivity());
    }

    public TaskClickListener(ProfileFragment fragment, View view) {
        this.fragment = fragment;
    }
}
