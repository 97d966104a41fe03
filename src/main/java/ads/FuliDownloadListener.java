/*
 * Turns download events for the app promoted by FuliActivity's TT reward video ad into toasts,
 * reaching the activity through the owning FuliRewardListener. The activity's loaded flag is
 * shared state. onDownloadActive sets it and shows the "downloading" toast once, and onIdle clears
 * it so the next download can toast again.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lorsalin.perpetualcalendar.FuliActivity;

import app.util.ToastUtils;

public final class FuliDownloadListener implements TTAppDownloadListener {
    /**
     * Owner whose activity is the toast context and holds the flag.
     */
    public final FuliRewardListener rewardListener;

    public FuliDownloadListener(FuliRewardListener fuliRewardListener) {
        this.rewardListener = fuliRewardListener;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadActive(long l, long l2, String fileName, String appName) {
        // Active progress can be reported many times, and only the first report after idle passes
        // this check. For example, ten progress updates give one toast.
        if (!FuliActivity.isTtVideoLoaded(this.rewardListener.activity)) {
            FuliActivity.setTtVideoLoaded(this.rewardListener.activity, true);
            ToastUtils.showToast(this.rewardListener.activity, "下载中，点击下载区域暂停");
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadFailed(long l, long l2, String fileName, String appName) {
        ToastUtils.showToast(this.rewardListener.activity, "下载失败，点击下载区域重新下载");
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadFinished(long l, String fileName, String appName) {
        ToastUtils.showToast(this.rewardListener.activity, "下载完成，点击下载区域重新下载");
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadPaused(long l, long l2, String fileName, String appName) {
        ToastUtils.showToast(this.rewardListener.activity, "下载暂停，点击下载区域继续");
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onIdle() {
        // Resetting here re-arms the single "downloading" toast for the next active stretch.
        FuliActivity.setTtVideoLoaded(this.rewardListener.activity, false);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onInstalled(String fileName, String appName) {
        ToastUtils.showToast(this.rewardListener.activity, "安装完成，点击下载区域打开");
    }
}
