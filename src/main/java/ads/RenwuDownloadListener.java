/*
 * Turns download events for the app promoted by RenwuActivity's TT reward video ad into toasts,
 * reaching the activity through the owning RenwuRewardListener. The activity's ad flag gates the
 * "downloading" toast. The first active report sets it and toasts, later reports are silent, and
 * onIdle clears it.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lorsalin.perpetualcalendar.RenwuActivity;

import app.util.ToastUtils;

public final class RenwuDownloadListener implements TTAppDownloadListener {
    public final RenwuRewardListener owner;

    public RenwuDownloadListener(RenwuRewardListener renwuRewardListener) {
        this.owner = renwuRewardListener;
    }

    @Override
    public void onDownloadActive(long l, long l2, String fileName, String appName) {
        // Only the first active call after idle passes, so repeated progress updates give one
        // toast.
        if (!RenwuActivity.getAdFlag(this.owner.activity)) {
            RenwuActivity.setAdFlag(this.owner.activity, true);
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
        RenwuActivity.setAdFlag(this.owner.activity, false);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        ToastUtils.showToast(this.owner.activity, "安装完成，点击下载区域打开");
    }
}
