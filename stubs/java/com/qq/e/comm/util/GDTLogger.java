// Stand-in for Tencent GDT's GDTLogger (the GDT SDK is not served): error logging.
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {
    public static void e(String msg, Throwable t) {
        Log.e("gdt_ad_mob", msg, t);
    }
}
