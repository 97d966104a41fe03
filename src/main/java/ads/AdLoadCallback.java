/*
 * Turns the reward-ad config into a reward state on FuliActivity and starts the matching ad load.
 * The state is set before the load call, so the load already runs under its source's state. A
 * failed config only resets the state to 0, and a successful onResult leaves whatever state
 * onRewardAd chose.
 */
package ads;

import com.lorsalin.perpetualcalendar.FuliActivity;
import com.lorsalin.perpetualcalendar.model.RewardVideoAdModel;

import ads.config.AdConfigManager;

public final class AdLoadCallback extends AdConfigManager.AdCallback {
    public final FuliActivity activity;

    public AdLoadCallback(FuliActivity fuliActivity) {
        this.activity = fuliActivity;
    }

    @Override
    public void onRewardAd(RewardVideoAdModel rewardAd) {
        super.onRewardAd(rewardAd);
        int source = rewardAd.getSource();
        // Source 1 loads the GDT ad and source 2 the TT ad; any other source sets state 0.
        if (source == 1) {
            FuliActivity.setRewardState(this.activity, 1);
            FuliActivity.loadGdtAd(this.activity, rewardAd.getAppId(), rewardAd.getAdId());
        } else if (source != 2) {
            FuliActivity.setRewardState(this.activity, 0);
        } else {
            FuliActivity.setRewardState(this.activity, 2);
            FuliActivity.loadTtAd(this.activity, rewardAd.getAppId(), rewardAd.getAdId());
        }
    }

    @Override
    public void onResult(boolean success) {
        if (!success) {
            FuliActivity.setRewardState(this.activity, 0);
        }
    }
}
