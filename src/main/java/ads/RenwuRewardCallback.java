/*
 * Applies the reward ad chosen by AdConfigManager to RenwuActivity. The ad's source sets the
 * activity's ad state and picks which loader gets the ad's app id and ad id.
 */
package ads;

import com.lorsalin.perpetualcalendar.RenwuActivity;
import com.lorsalin.perpetualcalendar.model.RewardVideoAdModel;

import ads.config.AdConfigManager;

public final class RenwuRewardCallback extends AdConfigManager.AdCallback {
    public final RenwuActivity activity;

    public RenwuRewardCallback(RenwuActivity renwuActivity) {
        this.activity = renwuActivity;
    }

    @Override
    public void onRewardAd(RewardVideoAdModel rewardAd) {
        super.onRewardAd(rewardAd);
        int source = rewardAd.getSource();
        // Source 1 sets state 1 and calls loadGdtRewardAd, source 2 sets state 2 and calls
        // loadTtRewardAd, and any other value sets state 0 with nothing loaded.
        if (source == 1) {
            RenwuActivity.setAdState(this.activity, 1);
            RenwuActivity.loadGdtRewardAd(this.activity, rewardAd.getAppId(), rewardAd.getAdId());
        } else if (source != 2) {
            RenwuActivity.setAdState(this.activity, 0);
        } else {
            RenwuActivity.setAdState(this.activity, 2);
            RenwuActivity.loadTtRewardAd(this.activity, rewardAd.getAppId(), rewardAd.getAdId());
        }
    }

    @Override
    public void onResult(boolean success) {
        // A failed config request also resets the state to 0.
        if (!success) {
            RenwuActivity.setAdState(this.activity, 0);
        }
    }
}
