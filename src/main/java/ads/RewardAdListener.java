/*
 * Receives playback events from the ad SDK's reward video and shows a short toast for each one
 * through the owner's activity. The only state is the verified flag. onRewardVerify records
 * whether the SDK confirmed the reward, and onAdClose later reads it to grant coins. The SDK must
 * therefore report verification before the ad closes for any coins to be paid.
 */
package ads;

import app.calendar.core.TtRewardVideoCallback;
import app.util.GoldManager;
import app.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lorsalin.perpetualcalendar.SignInActivity;

public final class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final TtRewardVideoCallback owner;

    /**
     * Set by onRewardVerify and consumed by onAdClose; false until a verification arrives.
     */
    private boolean rewardVerified;

    public RewardAdListener(TtRewardVideoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        ToastUtils.showToast(owner.activity, "rewardVideoAd show");
    }

    @Override
    public void onAdVideoBarClick() {
        ToastUtils.showToast(owner.activity, "rewardVideoAd bar click");
    }

    @Override
    public void onAdClose() {
        // 广告关闭,奖励验证通过后增加金币
        if (rewardVerified) {
            // Cleared before granting, so a second close event without a fresh verification pays
            // nothing.
            rewardVerified = false;
            // The coin amount comes from SignInActivity for the owner's activity and is added to
            // both the current and the lifetime totals, which also posts a gold event.
            GoldManager.addGold(SignInActivity.getRewardCoins(owner.activity));
        }
        ToastUtils.showToast(owner.activity, "rewardVideoAd close");
    }

    @Override
    public void onVideoComplete() {
        ToastUtils.showToast(owner.activity, "rewardVideoAd complete");
    }

    @Override
    public void onVideoError() {
        ToastUtils.showToast(owner.activity, "rewardVideoAd error");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // A later call with false overwrites an earlier true, so the last verification before
        // closing decides the payout.
        rewardVerified = rewardVerify;
        ToastUtils.showToast(owner.activity, "verify:" + rewardVerify + " amount:" + rewardAmount +
                " name:" + rewardName);
    }

    @Override
    public void onSkippedVideo() {
        ToastUtils.showToast(owner.activity, "rewardVideoAd has onSkippedVideo");
    }
}
