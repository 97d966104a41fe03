package ads;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lorsalin.perpetualcalendar.FuliActivity;

import app.util.GoldManager;
import app.util.ToastUtils;

public final class FuliRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final FuliRewardListener owner;

    public FuliRewardInteractionListener(FuliRewardListener fuliRewardListener) {
        this.owner = fuliRewardListener;
    }

    @Override
    public void onAdClose() {
        // As FuliActivity.onADClose: without a granted reward a new draw starts.
        if (!FuliActivity.isRewardGranted(this.owner.activity)) {
            FuliActivity.startLottery(this.owner.activity);
        }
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
    public void onRewardVerify(boolean z, int i, String rewardName) {
        // As FuliActivity.onReward: a verified reward pays a granted prize again.
        if (z && FuliActivity.isRewardGranted(this.owner.activity)) {
            GoldManager.addGold(FuliActivity.getPrizeAmount(this.owner.activity));
        }
        ToastUtils.showToast(this.owner.activity, "verify:" + z + " amount:" + i + " name:" + rewardName);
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
