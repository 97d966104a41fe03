/*
 * Receives MainActivity's TT reward video ad request results. A loaded ad is stored on the
 * activity, then read back and, if non-null, given a MainRewardInteractionListener for rewards and
 * a MainDownloadListener for download toasts. Both listeners take this object to reach the
 * activity.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lorsalin.perpetualcalendar.MainActivity;

import app.util.ToastUtils;

public final class MainRewardListener implements TTAdNative.RewardVideoAdListener {
    public final MainActivity activity;

    public MainRewardListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override 
    public void onError(int i, String message) {
        // The error code is dropped, and only the SDK's message is toasted.
        ToastUtils.showToast(this.activity, message);
    }

    @Override 
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        ToastUtils.showToast(this.activity, "rewardVideoAd loaded");
        MainActivity.setRewardVideoAd(this.activity, ad);
        TTRewardVideoAd rewardVideoAd = MainActivity.getRewardVideoAd(this.activity);
        if (rewardVideoAd != null) {
            rewardVideoAd.setRewardAdInteractionListener(new MainRewardInteractionListener(this));
        }
        TTRewardVideoAd rewardVideoAd2 = MainActivity.getRewardVideoAd(this.activity);
        if (rewardVideoAd2 != null) {
            rewardVideoAd2.setDownloadListener(new MainDownloadListener(this));
        }
    }

    @Override 
    public void onRewardVideoCached() {
        ToastUtils.showToast(this.activity, "rewardVideoAd video cached");
    }
}
