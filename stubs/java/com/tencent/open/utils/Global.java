// Stand-in for the Tencent QQ Open SDK's Global (the QQ SDK is not served): the context given to
// Tencent.createInstance.
package com.tencent.open.utils;

import android.content.Context;

public class Global {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        Global.context = context;
    }
}
