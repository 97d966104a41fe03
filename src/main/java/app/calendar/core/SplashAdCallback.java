/*
 * Maps the splash config onto one of three SplashActivity paths: a GDT splash load, a TT splash
 * load or a scheduled jump. The config's appId and adId go to the ad loaders unchanged. Both ways
 * of having no ad, an unknown source and a failed config, share scheduleJump, so they reach
 * MainActivity by the same route.
 */
package app.calendar.core;

import com.lorsalin.perpetualcalendar.SplashActivity;
import com.lorsalin.perpetualcalendar.model.SplashAdModel;

import ads.config.AdConfigManager;

/**
 * Starts the splash ad of the configured source: 1 is GDT, 2 is Pangle, any other source and a
 * failed config only wait out the splash before MainActivity.
 */
public final class SplashAdCallback extends AdConfigManager.AdCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSplashAd(SplashAdModel splashAd) {
        super.onSplashAd(splashAd);
        switch (splashAd.getSource()) {
            case 1:
                SplashActivity.startGdtSplashAd(activity, splashAd.getAppId(), splashAd.getAdId());
                break;
            case 2:
                SplashActivity.startTtSplashAd(activity, splashAd.getAppId(), splashAd.getAdId());
                break;
            default:
                SplashActivity.scheduleJump(activity);
                break;
        }
    }

    // onResult(true) follows onSplashAd, which has already chosen the path.
    @Override
    public void onResult(boolean success) {
        if (!success) {
            SplashActivity.scheduleJump(activity);
        }
    }
}
