/*
 * Handles the TT reward video load for SignInActivity. A loaded ad is stored on the activity, read
 * back and given a RewardAdListener built on this callback, and a cached video sets the activity's
 * cached flag. An error only toasts its message, so the activity keeps whatever ad it held before.
 */
package app.calendar.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lorsalin.perpetualcalendar.SignInActivity;

import ads.RewardAdListener;
import app.util.ToastUtils;

/**
 * Receives the reward video ad for SignInActivity and attaches its interaction listener.
 */
public final class TtRewardVideoCallback implements TTAdNative.RewardVideoAdListener {
    public final SignInActivity activity;

    public TtRewardVideoCallback(SignInActivity signInActivity) {
        this.activity = signInActivity;
    }

    /**
     * The error code is not used; only the message is shown.
     */
    @Override
    public void onError(int i, String message) {
        ToastUtils.showToast(this.activity, message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        ToastUtils.showToast(this.activity, "rewardVideoAd loaded");
        SignInActivity.setTtRewardVideoAd(this.activity, ad);
        TTRewardVideoAd rewardVideoAd = SignInActivity.getTtRewardVideoAd(this.activity);
        if (rewardVideoAd != null) {
            rewardVideoAd.setRewardAdInteractionListener(new RewardAdListener(this));
        }
    }

    @Override
    public void onRewardVideoCached() {
        SignInActivity.setVideoCached(this.activity, true);
        ToastUtils.showToast(this.activity, "rewardVideoAd video cached");
    }
}
