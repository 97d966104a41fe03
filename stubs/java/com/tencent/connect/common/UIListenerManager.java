// Stand-in for the Tencent QQ Open SDK's UIListenerManager (the QQ SDK is not served). The
// stand-in's login answers its listener directly, so no activity result carries an answer.
package com.tencent.connect.common;

import android.content.Intent;

import com.tencent.tauth.IUiListener;

public class UIListenerManager {
    private static final UIListenerManager INSTANCE = new UIListenerManager();

    public static UIListenerManager getInstance() {
        return INSTANCE;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
