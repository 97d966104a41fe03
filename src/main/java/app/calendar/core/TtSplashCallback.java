/*
 * One instance serves both as the TT splash load listener and, once an ad is loaded, as that ad's
 * interaction listener. The activity's timeout handler, splash container and ad-shown flag are the
 * state it shares with SplashActivity.
 */
package app.calendar.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lorsalin.perpetualcalendar.SplashActivity;

/**
 * Shows the loaded Pangle splash in the splash container and goes to MainActivity when it is
 * skipped or over; an error or a timeout goes there at once. Each path cancels the activity's
 * timeout first, so MainActivity is started once.
 */
public final class TtSplashCallback implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    public final SplashActivity activity;

    public TtSplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // removeCallbacksAndMessages(null) drops everything pending on the handler, so a timeout
        // jump already scheduled cannot run after this one.
        SplashActivity.getTimeoutHandler(activity).removeCallbacksAndMessages(null);
        SplashActivity.showMessage(activity, message);
        SplashActivity.jumpToMain(activity);
    }

    @Override
    public void onTimeout() {
        SplashActivity.getTimeoutHandler(activity).removeCallbacksAndMessages(null);
        SplashActivity.showMessage(activity, "广告已超时，跳到主页面");
        SplashActivity.jumpToMain(activity);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        SplashActivity.setAdShown(activity, true);
        // The timeout is cancelled here, before the view is added, which is why the skip and
        // time-over paths below need not cancel it.
        SplashActivity.getTimeoutHandler(activity).removeCallbacksAndMessages(null);
        SplashActivity.getSplashContainer(activity).addView(ad.getSplashView());
        ad.setSplashInteractionListener(this);
    }

    /**
     * Nothing is needed when the ad appears; the jump waits for skip or time-over.
     */
    @Override
    public void onAdShow(View view) {
    }

    @Override
    public void onAdSkip() {
        SplashActivity.jumpToMain(activity);
    }

    @Override
    public void onAdTimeOver() {
        SplashActivity.jumpToMain(activity);
    }
}
