// Stand-in for Tencent GDT's UnifiedBannerView$1 (the GDT SDK is not served): what the banner's
// set-up task UnifiedBannerView$1$1 reads.
package com.qq.e.ads.banner2;

import android.content.Context;

public class UnifiedBannerView$1 {
    public final UnifiedBannerView bannerView;
    public final Context val$context;
    public final String val$appId;
    public final String val$posId;
    public final int val$adSize;
    public final UnifiedBannerADListener val$listener;

    public UnifiedBannerView$1(UnifiedBannerView bannerView, Context context, String appId, String posId, int adSize, UnifiedBannerADListener listener) {
        this.bannerView = bannerView;
        this.val$context = context;
        this.val$appId = appId;
        this.val$posId = posId;
        this.val$adSize = adSize;
        this.val$listener = listener;
    }
}
