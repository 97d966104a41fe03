/*
 * Receives the result of a TT reward video ad request for FuliActivity. On load it stores the ad
 * on the activity, then attaches a FuliRewardInteractionListener for playback events and a
 * FuliDownloadListener for download events. After that it sets the look button's visibility from
 * the day's welfare count. Errors and caching are only reported as toasts.
 */
package ads;

import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lorsalin.perpetualcalendar.FuliActivity;

import app.util.GoldManager;
import app.util.ToastUtils;

public final class FuliRewardListener implements TTAdNative.RewardVideoAdListener {
    public final FuliActivity activity;

    public FuliRewardListener(FuliActivity fuliActivity) {
        this.activity = fuliActivity;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public void onError(int i, String message) {
        // The error code is ignored, and the SDK's message is shown unchanged.
        ToastUtils.showToast(this.activity, message);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        ToastUtils.showToast(this.activity, "rewardVideoAd loaded");
        FuliActivity.setTtRewardVideoAd(this.activity, ad);
        // The ad is read back from the activity rather than taken from the parameter, so the
        // listeners go onto whatever the activity now holds. If that is null, attaching the
        // listeners is skipped and the button update still runs.
        TTRewardVideoAd ttRewardVideoAd = FuliActivity.getTtRewardVideoAd(this.activity);
        if (ttRewardVideoAd != null) {
            ttRewardVideoAd.setRewardAdInteractionListener(new FuliRewardInteractionListener(this));
        }
        TTRewardVideoAd ttRewardVideoAd2 = FuliActivity.getTtRewardVideoAd(this.activity);
        if (ttRewardVideoAd2 != null) {
            ttRewardVideoAd2.setDownloadListener(new FuliDownloadListener(this));
        }
        // Any positive daily welfare count hides the look button; zero or less shows it.
        if (GoldManager.getDailyWelfareCount() > 0) {
            TextView lookBtn = (TextView) this.activity.findCachedView(ResourceIds.lookBtn);
            lookBtn.setVisibility(View.GONE);
            return;
        }
        TextView lookBtn2 = (TextView) this.activity.findCachedView(ResourceIds.lookBtn);
        lookBtn2.setVisibility(View.VISIBLE);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public void onRewardVideoCached() {
        ToastUtils.showToast(this.activity, "rewardVideoAd video cached");
    }
}
