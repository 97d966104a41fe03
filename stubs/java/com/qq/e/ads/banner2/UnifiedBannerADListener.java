// Stand-in for Tencent GDT's UnifiedBannerADListener (the GDT SDK is not served): the banner's
// listener, which the project's code only passes on.
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
}
