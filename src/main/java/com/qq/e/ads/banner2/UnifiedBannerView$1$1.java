/*
 * Runnable that completes setup of a UnifiedBannerView from a POFactory. It gets a delegate built
 * from the captured context, app id, position id and ad size, then applies the listener, any
 * download-confirm policy and the refresh interval, and calls loadAD once per pending load.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

public class UnifiedBannerView$1$1
  implements Runnable
{
  public UnifiedBannerView$1 parent;
  public POFactory factory;
  
  public UnifiedBannerView$1$1(UnifiedBannerView$1 param1, POFactory paramPOFactory)
  {
    this.parent = param1;
    this.factory = paramPOFactory;
  }
  
  @Override
  public void run()
  {
    try
    {
      // A null factory skips all setup, but the finally block still marks the view initialized.
      if (this.factory != null)
      {
        UnifiedBannerView.setDelegate(this.parent.bannerView, this.factory.getUnifiedBannerViewDelegate(this.parent.bannerView, this.parent.val$context, this.parent.val$appId, this.parent.val$posId, this.parent.val$adSize));
        // Set before the loadAD replay below runs.
        UnifiedBannerView.markInitialized(this.parent.bannerView);
        UnifiedBannerView.bindListener(this.parent.bannerView, this.parent.val$listener, this.parent.val$posId);
        if (UnifiedBannerView.getDownConfirmPolicy(this.parent.bannerView) != null) {
          this.parent.bannerView.setDownConfirmPolicy(UnifiedBannerView.getDownConfirmPolicy(this.parent.bannerView));
        }
        this.parent.bannerView.setRefresh(UnifiedBannerView.getRefreshInterval(this.parent.bannerView));
        // replay the loads requested before the delegate was ready
        while (UnifiedBannerView.decrementPendingLoadCount(this.parent.bannerView) > 0) {
          this.parent.bannerView.loadAD();
        }
      }
    }
    catch (Throwable localThrowable)
    {
      GDTLogger.e("Exception while init UnifiedBannerView Core", localThrowable);
    }
    finally
    {
      // Runs on every path, including after a caught exception.
      UnifiedBannerView.markInitialized(this.parent.bannerView);
    }
  }
}
