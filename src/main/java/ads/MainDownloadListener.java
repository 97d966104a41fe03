/*
 * Turns download events for the app promoted by MainActivity's TT reward video ad into toasts,
 * reaching the activity through the owning MainRewardListener. The activity's ad-loaded flag gates
 * the "downloading" toast. The first active report sets the flag and toasts, later reports stay
 * silent, and onIdle clears the flag again.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lorsalin.perpetualcalendar.MainActivity;

import app.util.ToastUtils;

public final class MainDownloadListener implements TTAppDownloadListener {
    public final MainRewardListener owner;

    public MainDownloadListener(MainRewardListener mainRewardListener) {
        this.owner = mainRewardListener;
    }

    @Override
    public void onDownloadActive(long l, long l2, String fileName, String appName) {
        // Only the first active call after idle gets through, so a stream of progress updates
        // yields one toast.
        if (!MainActivity.isTtAdLoaded(this.owner.activity)) {
            MainActivity.setTtAdLoaded(this.owner.activity, true);
            ToastUtils.showToast(this.owner.activity, "下载中，点击下载区域暂停");
        }
    }

    @Override
    public void onDownloadFailed(long l, long l2, String fileName, String appName) {
        ToastUtils.showToast(this.owner.activity, "下载失败，点击下载区域重新下载");
    }

    @Override
    public void onDownloadFinished(long l, String fileName, String appName) {
        ToastUtils.showToast(this.owner.activity, "下载完成，点击下载区域重新下载");
    }

    @Override
    public void onDownloadPaused(long l, long l2, String fileName, String appName) {
        ToastUtils.showToast(this.owner.activity, "下载暂停，点击下载区域继续");
    }

    @Override
    public void onIdle() {
        MainActivity.setTtAdLoaded(this.owner.activity, false);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        ToastUtils.showToast(this.owner.activity, "安装完成，点击下载区域打开");
    }
}
