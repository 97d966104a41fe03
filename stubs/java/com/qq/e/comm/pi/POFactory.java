// Stand-in for Tencent GDT's POFactory (the GDT SDK is not served): the plugin factory that builds
// the banner's delegate.
package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.ads.banner2.UnifiedBannerView;

public interface POFactory {
    UnifiedBannerView.Delegate getUnifiedBannerViewDelegate(UnifiedBannerView view, Context context, String appId, String posId, int adSize);
}
