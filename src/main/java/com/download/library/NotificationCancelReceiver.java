package com.download.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import e.f.a.d_2;
import e.f.a.w;

public class NotificationCancelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.download.cancelled")) {
            try {
                final String url = intent.getStringExtra("TAG");
                if (!TextUtils.isEmpty(url)) {
                    d_2.a.a(url);
                } else {
                    if (w.a.g) {
                        Log.e(action, " error url empty");
                    }
                }
            } catch (Throwable e) {
                if (w.a.g) {
                    e.printStackTrace();
                }
            }
        }
    }
}
