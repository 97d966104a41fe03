/*
 * Handles playback events of RenwuActivity's TT reward video ad. onRewardVerify records a positive
 * verification, and onAdClose pays gold from that record and then clears it. A reward is paid only
 * when verification precedes close, and all other events just toast.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.util.ToastUtils;
import app.util.GoldManager;

public final class RenwuRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RenwuRewardListener owner;
    private boolean rewardVerified;

    public RenwuRewardInteractionListener(RenwuRewardListener renwuRewardListener) {
        this.owner = renwuRewardListener;
    }

    @Override
    public void onAdClose() {
        // Pays 1200 gold only when verified and GoldManager.getTaskCount(0) is under 6. For
        // example, 5 pays and 6 does not.
        if (this.rewardVerified && GoldManager.getTaskCount(0) < 6) {
            GoldManager.addGold(1200);
        }
        // Reset on each close so a single verification cannot pay twice.
        this.rewardVerified = false;
        ToastUtils.showToast(this.owner.activity, "rewardVideoAd close");
    }

    @Override
    public void onAdShow() {
        ToastUtils.showToast(this.owner.activity, "rewardVideoAd show");
    }

    @Override
    public void onAdVideoBarClick() {
        ToastUtils.showToast(this.owner.activity, "rewardVideoAd bar click");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        if (rewardVerify) {
            this.rewardVerified = true;
        }
        ToastUtils.showToast(this.owner.activity, "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
    }

    @Override
    public void onSkippedVideo() {
        ToastUtils.showToast(this.owner.activity, "rewardVideoAd has onSkippedVideo");
    }

    @Override
    public void onVideoComplete() {
        ToastUtils.showToast(this.owner.activity, "rewardVideoAd complete");
    }

    @Override
    public void onVideoError() {
        ToastUtils.showToast(this.owner.activity, "rewardVideoAd error");
    }
}
