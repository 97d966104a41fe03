/*
 * Relays the TT reward video's interaction events to the activity of its FuliRewardListener owner.
 * Only a close and a verified reward change the activity, through the same onADClose and onReward
 * that the GDT video uses. Every event, those two included, also shows a short toast naming it.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.util.ToastUtils;

public final class FuliRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final FuliRewardListener owner;

    public FuliRewardInteractionListener(FuliRewardListener fuliRewardListener) {
        this.owner = fuliRewardListener;
    }

    @Override
    public void onAdClose() {
        // The same close as the GDT video's: without a granted reward a new draw starts.
        this.owner.activity.onADClose();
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
        // A verified reward is the GDT video's reward point: a granted prize is paid again.
        if (rewardVerify) {
            this.owner.activity.onReward();
        }
        // This toast follows every verify event, verified or not, so an unverified one is still
        // visible although nothing is paid.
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
