// Stand-in for ByteDance Pangle's TTRewardVideoAd (the Pangle SDK is not served): a blank reward
// video; showing it plays the whole video and grants the reward, on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    // the blank ad downloads nothing, so the listener is never called
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Ignores the activity and plays nothing: Pangle opens a video screen, while here every
     * callback fires at once.
     */
    public void showRewardVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            listener.onRewardVerify(true, 0, "");
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }
}
