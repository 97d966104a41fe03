/*
 * Listens for the "com.download.cancelled" broadcast and asks DownloadImpl's shared instance to
 * cancel the download whose URL arrives in the "TAG" extra. An empty URL or any thrown error is
 * only logged, and only when Runtime reports debug mode.
 */
package com.download.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class NotificationCancelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with any other action are ignored.
        if (action.equals("com.download.cancelled")) {
            try {
                final String url = intent.getStringExtra("TAG");
                if (!TextUtils.isEmpty(url)) {
                    DownloadImpl.getInstance().cancel(url);
                } else {
                    if (Runtime.getInstance().isDebug()) {
                        Log.e(action, " error url empty");
                    }
                }
            } catch (Throwable e) {
                if (Runtime.getInstance().isDebug()) {
                    e.printStackTrace();
                }
            }
        }
    }
}
