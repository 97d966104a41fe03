/*
 * Receives RenwuActivity's TT reward video ad request results. A loaded ad is stored on the
 * activity, read back, and if non-null given a RenwuRewardInteractionListener for rewards and a
 * RenwuDownloadListener for download toasts. Both get this object to reach the activity, and
 * errors and caching only toast.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lorsalin.perpetualcalendar.RenwuActivity;

import app.util.ToastUtils;

public final class RenwuRewardListener implements TTAdNative.RewardVideoAdListener {
    public final RenwuActivity activity;

    public RenwuRewardListener(RenwuActivity renwuActivity) {
        this.activity = renwuActivity;
    }

    @Override
    public void onError(int i, String message) {
        // The error code is unused, and only the message reaches the toast.
        ToastUtils.showToast(this.activity, message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        ToastUtils.showToast(this.activity, "rewardVideoAd loaded");
        RenwuActivity.setTtRewardVideoAd(this.activity, ad);
        TTRewardVideoAd ttRewardVideoAd = RenwuActivity.getTtRewardVideoAd(this.activity);
        if (ttRewardVideoAd != null) {
            ttRewardVideoAd.setRewardAdInteractionListener(new RenwuRewardInteractionListener(this));
        }
        TTRewardVideoAd ttRewardVideoAd2 = RenwuActivity.getTtRewardVideoAd(this.activity);
        if (ttRewardVideoAd2 != null) {
            ttRewardVideoAd2.setDownloadListener(new RenwuDownloadListener(this));
        }
    }

    @Override
    public void onRewardVideoCached() {
        ToastUtils.showToast(this.activity, "rewardVideoAd video cached");
    }
}
