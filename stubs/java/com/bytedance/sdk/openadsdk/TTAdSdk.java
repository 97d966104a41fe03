// Stand-in for ByteDance Pangle's TTAdSdk (the Pangle SDK is not served): set up for an app id, it
// hands out the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager adManager;

    public static void init(Context context, String appId) {
        adManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
