/*
 * Applies the reward ad chosen by AdConfigManager to SignInActivity. The ad's source sets the
 * activity's ad mode and picks which loader is called with the ad's app id and ad id.
 */
package ads;

import com.lorsalin.perpetualcalendar.SignInActivity;
import com.lorsalin.perpetualcalendar.model.RewardVideoAdModel;

import ads.config.AdConfigManager;

public final class SignInRewardCallback extends AdConfigManager.AdCallback {
    public final SignInActivity activity;

    public SignInRewardCallback(SignInActivity signInActivity) {
        this.activity = signInActivity;
    }

    @Override
    public void onRewardAd(RewardVideoAdModel rewardAd) {
        super.onRewardAd(rewardAd);
        int source = rewardAd.getSource();
        // Source 1 sets mode 1 and calls loadRewardVideo, source 2 sets mode 2 and calls
        // loadTtRewardVideo, and any other source sets mode 0 with nothing loaded.
        if (source == 1) {
            SignInActivity.setAdMode(this.activity, 1);
            SignInActivity.loadRewardVideo(this.activity, rewardAd.getAppId(), rewardAd.getAdId());
        } else if (source != 2) {
            SignInActivity.setAdMode(this.activity, 0);
        } else {
            SignInActivity.setAdMode(this.activity, 2);
            SignInActivity.loadTtRewardVideo(this.activity, rewardAd.getAppId(), rewardAd.getAdId());
        }
    }

    @Override
    public void onResult(boolean success) {
        // A failed config request also falls back to mode 0.
        if (!success) {
            SignInActivity.setAdMode(this.activity, 0);
        }
    }
}
