// Stand-in for Tencent GDT's SplashAD (the GDT SDK is not served): a blank splash that ticks for
// three seconds on the main looper and is then dismissed.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Map;

public class SplashAD {
    private static final long SHOW_MILLIS = 3000;
    private final Activity activity;
    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        container.addView(new View(activity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
        });
        for (long left = SHOW_MILLIS; left > 0; left -= 1000) {
            final long millisUntilFinished = left;
            handler.postDelayed(() -> listener.onADTick(millisUntilFinished), SHOW_MILLIS - left);
        }
        handler.postDelayed(listener::onADDismissed, SHOW_MILLIS);
    }

    // the blank ad carries no extras
    public Map<String, String> getExt() {
        return Collections.emptyMap();
    }
}
