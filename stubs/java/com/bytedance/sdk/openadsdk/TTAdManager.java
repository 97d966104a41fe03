// Stand-in for ByteDance Pangle's TTAdManager (the Pangle SDK is not served).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    // the blank ads need no permission, so nothing is asked
    public void requestPermissionIfNecessary(Context context) {
    }
}
