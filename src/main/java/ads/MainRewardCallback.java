/*
 * Applies the reward ad chosen by AdConfigManager to MainActivity. The ad's source picks the
 * activity's load mode and which SDK is started with the ad's app id and ad id.
 */
package ads;

import com.lorsalin.perpetualcalendar.MainActivity;
import com.lorsalin.perpetualcalendar.model.RewardVideoAdModel;

import ads.config.AdConfigManager;

public final class MainRewardCallback extends AdConfigManager.AdCallback {
    public final MainActivity activity;

    public MainRewardCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onRewardAd(RewardVideoAdModel rewardAd) {
        super.onRewardAd(rewardAd);
        int source = rewardAd.getSource();
        // Source 1 sets mode 1 and calls initQqAd, source 2 sets mode 2 and calls initTtAd, and
        // any other value sets mode 0 with nothing started.
        if (source == 1) {
            MainActivity.setAdLoadMode(this.activity, 1);
            MainActivity.initQqAd(this.activity, rewardAd.getAppId(), rewardAd.getAdId());
        } else if (source != 2) {
            MainActivity.setAdLoadMode(this.activity, 0);
        } else {
            MainActivity.setAdLoadMode(this.activity, 2);
            MainActivity.initTtAd(this.activity, rewardAd.getAppId(), rewardAd.getAdId());
        }
    }

    @Override
    public void onResult(boolean success) {
        // A failed config request also leaves the activity in mode 0.
        if (!success) {
            MainActivity.setAdLoadMode(this.activity, 0);
        }
    }
}
