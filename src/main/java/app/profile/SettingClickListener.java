/*
 * Click handler for a profile row: each click opens SettingActivity through its launch method,
 * passing the fragment's current host activity.
 */
package app.profile;

import android.view.View;

import com.lorsalin.perpetualcalendar.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View it) {
        SettingActivity.launch(fragment.getActivity());
    }

    public SettingClickListener(ProfileFragment fragment, View view) {
        this.fragment = fragment;
    }
}
