/*
 * Click handler for a profile row: each click opens FuliActivity through its launch method,
 * passing whatever activity the fragment is attached to at that moment.
 */
package app.profile;

import android.view.View;

import com.lorsalin.perpetualcalendar.FuliActivity;

public final class BenefitClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View it) {
        FuliActivity.launch(fragment.getActivity());
    }

    public BenefitClickListener(ProfileFragment fragment, View view) {
        this.fragment = fragment;
    }
}
