// Stand-in for Tencent GDT's RewardVideoAD (the GDT SDK is not served): a blank reward video whose
// callbacks are posted on the main looper.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            // a loaded ad expires 30 minutes later on the elapsedRealtime clock
            expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
            shown = false;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        shown = true;
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward();
            listener.onVideoComplete();
            listener.onADClose();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}
