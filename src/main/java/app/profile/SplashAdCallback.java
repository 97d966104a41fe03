/*
 * Receives the outcome of the ad request made by HomeWebFragment.reloadNews. A delivered ad
 * schedules WebSetupTask to rebuild the news page, a false result shows the empty panel again, and
 * a true result changes nothing here.
 */
package app.profile;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.lorsalin.perpetualcalendar.model.SplashAdModel;

import ads.ResourceIds;
import ads.config.AdConfigManager;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdCallback extends AdConfigManager.AdCallback {
    public final HomeWebFragment fragment;

    public SplashAdCallback(HomeWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSplashAd(SplashAdModel splashAd) {
        // A null ad throws. super runs first, then the page setup is posted with runOnUiThread so
        // the view work happens on the main thread. A fragment with no activity skips the setup
        // entirely.
        if (splashAd == null) {
            Intrinsics.checkNotNullParameter(splashAd, "splashAd");
            throw null;
        }
        super.onSplashAd(splashAd);
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new WebSetupTask(this));
        }
    }

    @Override
    public void onResult(boolean success) {
        if (!success) {
            View view = this.fragment.getView();
            if (view != null) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(ResourceIds.emptyLayout);
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
