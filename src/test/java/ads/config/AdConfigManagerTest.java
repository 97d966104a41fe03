/*
 * Runs AdConfigManager's splash and reward loaders against local HTTP servers by pointing
 * HttpManager.REDIRECT_BASE at them, and records each callback as a line of text in the order
 * heard. Robolectric's main looper runs posted work only when idled, so await sleeps and idles
 * until enough lines arrive. After each test the property and both news URLs are reset, because
 * the manager instance and the system property outlive a test.
 */
package ads.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorsalin.perpetualcalendar.model.RewardVideoAdModel;
import com.lorsalin.perpetualcalendar.model.SplashAdModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.http.client.HttpManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdConfigManagerTest {
    /**
     * StubServer.start returns the base URL that the property is set to.
     */
    final StubServer server = new StubServer();
    HttpServer failing;
    final List<String> heard = new ArrayList<>();

    // What a caller hears, in order.
    final AdConfigManager.AdCallback callback = new AdConfigManager.AdCallback() {
        @Override
        public void onResult(boolean success) {
            heard.add("result " + success);
        }

        @Override
        public void onSplashAd(SplashAdModel splashAd) {
            heard.add("splash " + splashAd.getSource() + " " + splashAd.getAppId() + " " + splashAd.getAdId());
        }

        @Override
        public void onRewardAd(RewardVideoAdModel rewardAd) {
            heard.add("reward " + rewardAd.getSource() + " " + rewardAd.getAppId() + " " + rewardAd.getAdId());
        }
    };

    @After
    public void stop() {
        if (failing != null) {
            failing.stop(0);
        } else {
            server.stop();
        }
        System.clearProperty(HttpManager.REDIRECT_BASE);
        AdConfigManager.instance.setBaiduNews("");
        AdConfigManager.instance.setBaiduNewsMain("");
    }

    void await(int answers) throws Exception {
        // At most 250 rounds of 20 ms, about 5 s; on timeout it returns quietly, and the assertion
        // after it then shows what was heard.
        for (int i = 0; i < 250 && heard.size() < answers; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void splashConfigHandsTheSourceOnAndStoresBothNewsUrls() throws Exception {
        System.setProperty(HttpManager.REDIRECT_BASE, server.start());
        // Both URLs are cleared first, so the values asserted below can only come from this load.
        AdConfigManager.instance.setBaiduNews("");
        AdConfigManager.instance.setBaiduNewsMain("");
        AdConfigManager.instance.loadSplashAd(callback);
        await(2);
        // onSplashAd is heard before onResult(true), the order SplashAdCallback relies on.
        assertEquals(Arrays.asList("splash 1 gdt-app-id gdt-splash-id", "result true"), heard);
        assertEquals("https://news.baidu.com/", AdConfigManager.instance.getBaiduNews());
        assertEquals("https://news.baidu.com/", AdConfigManager.instance.getBaiduNewsMain());
    }

    @Test
    public void rewardConfigHandsTheRewardSourceOn() throws Exception {
        System.setProperty(HttpManager.REDIRECT_BASE, server.start());
        AdConfigManager.instance.loadRewardAd(callback);
        await(2);
        assertEquals(Arrays.asList("reward 2 tt-app-id tt-reward-id", "result true"), heard);
    }

    // The stub server's answer to an unknown package is an error status; this server gives one to every package.
    @Test
    public void anErrorStatusReportsFailureToBothLoaders() throws Exception {
        failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty(HttpManager.REDIRECT_BASE, "http://127.0.0.1:" + failing.getAddress().getPort());
        AdConfigManager.instance.loadSplashAd(callback);
        // Waiting for the first answer before the second load keeps the two requests from
        // overlapping on the shared list.
        await(1);
        AdConfigManager.instance.loadRewardAd(callback);
        await(2);
        assertEquals(Arrays.asList("result false", "result false"), heard);
    }
}
