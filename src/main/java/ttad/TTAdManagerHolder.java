/*
 * The static flag makes every call after the first skip TTAdSdk.init. So init(c, "a") followed by
 * getManager(c, "b") returns a manager set up with "a"; getManager always initialises first.
 */
package ttad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Sets up the Pangle SDK once, with the first app id it is given, and hands out its ad manager.
 */
public class TTAdManagerHolder {
    private static boolean initialized;

    public static void init(Context context, String appId) {
        if (!initialized) {
            TTAdSdk.init(context, appId);
            initialized = true;
        }
    }

    public static TTAdManager getManager(Context context, String appId) {
        init(context, appId);
        return TTAdSdk.getAdManager();
    }
}
