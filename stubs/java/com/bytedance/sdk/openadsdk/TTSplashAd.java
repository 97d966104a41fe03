// Stand-in for ByteDance Pangle's TTSplashAd (the Pangle SDK is not served): a blank splash view
// that is shown and, three seconds later, over, on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdShow(View view);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View splashView;

    TTSplashAd(Context context) {
        splashView = new View(context);
    }

    public View getSplashView() {
        return splashView;
    }

    /**
     * Show and timeout start when the listener is set; Pangle's follow the view's display.
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onAdShow(splashView));
        handler.postDelayed(listener::onAdTimeOver, 3000);
    }
}
