/*
 * Covers the launch screen. On first run it shows a consent dialog whose text carries two
 * clickable spans, each opening UserPrivacyActivity with a flag that selects the page. Agreeing
 * stores has_show_user_privacy in the SP preferences, so later launches skip the dialog. With
 * consent already stored, the second test runs the screen against a config server that returns
 * splash source 0, and then against a closed port. In both cases back must be ignored and
 * MainActivity must start no sooner than two seconds after launch.
 */
package com.lorsalin.perpetualcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.http.client.HttpManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Each test sets the redirect base itself, so clearing it here covers both tests.
        System.clearProperty(HttpManager.REDIRECT_BASE);
    }

    @Test
    public void firstLaunchAsksConsentItsLinksOpenThePagesAndAgreeingIsStoredOnce() throws Exception {
        StubServer server = new StubServer();
        System.setProperty(HttpManager.REDIRECT_BASE, server.start());
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            TextView content = dialog.findViewById(R.id.contentView);
            // Collects every ClickableSpan across the whole text, and exactly two are expected.
            ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
            assertEquals(2, links.length);
            for (ClickableSpan link : links) {
                // Calling onClick directly fires the link without a touch. Each click must start
                // one activity, which is read back straight away.
                link.onClick(content);
                Intent page = shadowOf(app).getNextStartedActivity();
                assertEquals(UserPrivacyActivity.class.getName(), page.getComponent().getClassName());
                // The span's own text decides which page it opens: the span covering 用户服务协议 must
                // set EXTRA_USER_AGREEMENT to true, and the other span must set it to false.
                String title = ((Spanned) content.getText()).subSequence(((Spanned) content.getText()).getSpanStart(link),
                        ((Spanned) content.getText()).getSpanEnd(link)).toString();
                assertEquals(title.contains("用户服务协议"), page.getBooleanExtra(UserPrivacyActivity.EXTRA_USER_AGREEMENT, false));
            }

            // tv_add_like is the button that agrees; it closes the dialog and stores the flag.
            dialog.findViewById(R.id.tv_add_like).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(app.getSharedPreferences("SP", Context.MODE_PRIVATE).getBoolean("has_show_user_privacy", false));
            Robolectric.buildActivity(SplashActivity.class).setup();
            // The second launch adds no dialog, so the total of shown dialogs stays at one.
            assertEquals(1, ShadowDialog.getShownDialogs().size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withNoAdSourceOrAFailedConfigTheSplashSwallowsBackAndReachesMainAfterTwoSeconds() throws Exception {
        app.getSharedPreferences("SP", Context.MODE_PRIVATE).edit().putBoolean("has_show_user_privacy", true).commit();
        // Port 0 lets the system pick a free loopback port for the config server.
        HttpServer config = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        config.createContext("/api/ad_config", exchange -> {
            // Answers with a splash config whose source is 0, the case the test name calls no ad
            // source.
            byte[] body = "{\"splashAd\":{\"source\":0,\"appId\":\"a\",\"adId\":\"b\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        config.start();
        int closedPort;
        // Binds a free port and closes it at once, leaving a port with nothing listening, so the
        // config request fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        try {
            for (String base : new String[]{"http://127.0.0.1:" + config.getAddress().getPort(), "http://127.0.0.1:" + closedPort}) {
                System.setProperty(HttpManager.REDIRECT_BASE, base);
                // launched is taken before setup, so the two-second minimum is measured from the
                // launch.
                long launched = System.currentTimeMillis();
                SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
                // Sends a full down and up back press, and the splash must stay open.
                splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                assertFalse(splash.isFinishing());
                Intent next = null;
                // Each round sleeps for real time and advances the looper by 20 ms, so both clocks
                // move. The loop gives up after 8 s of wall time.
                while (next == null && System.currentTimeMillis() - launched < 8000) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    next = shadowOf(app).getNextStartedActivity();
                }
                // The check uses wall time, so MainActivity must not have started earlier than
                // 2000 ms after launch.
                assertTrue(System.currentTimeMillis() - launched >= 2000);
                assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
                assertTrue(splash.isFinishing());
            }
        } finally {
            config.stop(0);
        }
    }
}
