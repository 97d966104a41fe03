// Stand-in for the Tencent QQ Open SDK's SLog (the QQ SDK is not served).
package com.tencent.open.log;

import android.util.Log;

public class SLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
