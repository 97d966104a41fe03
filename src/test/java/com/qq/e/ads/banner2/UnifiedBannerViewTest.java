/*
 * Checks what UnifiedBannerView does once its setup task runs on the main looper. It must get a
 * delegate from the POFactory and pass that delegate the listener, any settings made earlier and
 * every loadAD call queued meanwhile, in that order. Setup must mark the view initialized even
 * when the factory throws or is null. The delegate logs each call as a string, so a test can
 * compare the whole sequence at once.
 */
package com.qq.e.ads.banner2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.POFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnifiedBannerViewTest {
    final Context context = RuntimeEnvironment.getApplication();
    final UnifiedBannerADListener listener = new UnifiedBannerADListener() {
    };
    final List<String> calls = new ArrayList<>();
    final UnifiedBannerView.Delegate delegate = new UnifiedBannerView.Delegate() {
        public void loadAD() {
            calls.add("load");
        }

        public void setRefresh(int seconds) {
            calls.add("refresh " + seconds);
        }

        public void setDownConfirmPolicy(Integer policy) {
            calls.add("policy " + policy);
        }

        public void setListener(UnifiedBannerADListener bound) {
            calls.add(bound == listener ? "listener" : "other listener");
        }
    };

    /**
     * Posts UnifiedBannerView$1$1, which holds the factory and a UnifiedBannerView$1 made with
     * app1, pos1 and size 3. Idling the main looper then runs the task before init returns.
     */
    void init(UnifiedBannerView view, POFactory factory) {
        new Handler(Looper.getMainLooper()).post(new UnifiedBannerView$1$1(
                new UnifiedBannerView$1(view, context, "app1", "pos1", 3, listener), factory));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void factoryDelegateGetsListenerSettingsAndPendingLoads() {
        UnifiedBannerView view = new UnifiedBannerView(context);
        view.setDownConfirmPolicy(2);
        view.setRefresh(30);
        view.loadAD();
        view.loadAD();
        // Returns the delegate only when handed this view and the test context, so a wrong
        // argument shows up as a null delegate.
        init(view, (banner, ctx, appId, posId, adSize) -> {
            calls.add(appId + " " + posId + " " + adSize);
            return banner == view && ctx == context ? delegate : null;
        });
        assertSame(delegate, view.delegate);
        assertTrue(view.initialized);
        // Both loadAD calls made before setup reach the delegate after the settings.
        assertEquals(List.of("app1 pos1 3", "listener", "policy 2", "refresh 30", "load", "load"), calls);

        UnifiedBannerView plain = new UnifiedBannerView(context);
        calls.clear();
        init(plain, (banner, ctx, appId, posId, adSize) -> delegate);
        // With nothing set, the delegate still gets a refresh of 0, but no policy call and no
        // load.
        assertEquals(List.of("listener", "refresh 0"), calls);
    }

    @Test
    public void initializedIsMarkedWhenTheFactoryThrowsOrIsMissing() {
        UnifiedBannerView view = new UnifiedBannerView(context);
        init(view, (banner, ctx, appId, posId, adSize) -> {
            throw new IllegalStateException("no plugin");
        });
        assertTrue(view.initialized);
        assertNull(view.delegate);

        UnifiedBannerView missing = new UnifiedBannerView(context);
        init(missing, null);
        assertTrue(missing.initialized);
        assertNull(missing.delegate);
    }
}
