// Stand-in for Tencent GDT's UnifiedBannerView (the GDT SDK is not served): the banner view keeps
// loads, refresh and policy until the factory's delegate exists, then hands them to it.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    /** What the plugin factory builds to do the banner's work. */
    public interface Delegate {
        void loadAD();

        void setRefresh(int seconds);

        void setDownConfirmPolicy(Integer policy);

        void setListener(UnifiedBannerADListener listener);
    }

    Delegate delegate;
    boolean initialized;
    Integer downConfirmPolicy;
    int refreshInterval;
    int pendingLoadCount;

    public UnifiedBannerView(Context context) {
        super(context);
    }

    public static void setDelegate(UnifiedBannerView view, Delegate delegate) {
        view.delegate = delegate;
    }

    public static void markInitialized(UnifiedBannerView view) {
        view.initialized = true;
    }

    public static void bindListener(UnifiedBannerView view, UnifiedBannerADListener listener, String posId) {
        view.delegate.setListener(listener);
    }

    public static Integer getDownConfirmPolicy(UnifiedBannerView view) {
        return view.downConfirmPolicy;
    }

    public static int getRefreshInterval(UnifiedBannerView view) {
        return view.refreshInterval;
    }

    /** Returns the count before taking one off; zero stays zero. */
    public static int decrementPendingLoadCount(UnifiedBannerView view) {
        return view.pendingLoadCount > 0 ? view.pendingLoadCount-- : 0;
    }

    public void setDownConfirmPolicy(Integer policy) {
        downConfirmPolicy = policy;
        if (delegate != null) {
            delegate.setDownConfirmPolicy(policy);
        }
    }

    public void setRefresh(int seconds) {
        refreshInterval = seconds;
        if (delegate != null) {
            delegate.setRefresh(seconds);
        }
    }

    // a load asked for before the delegate exists is counted and replayed later
    public void loadAD() {
        if (delegate != null) {
            delegate.loadAD();
        } else {
            pendingLoadCount++;
        }
    }
}
