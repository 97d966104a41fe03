/*
 * Tests how the app's web views treat links. Before each test, HTTP goes to a stub server, all
 * requested permissions are granted, and both news URLs in AdConfigManager are blanked, so each
 * test sets only the ones it needs. The home and funny fragments load their configured site and
 * keep links under it, while other links start WebActivity. An empty panel reloads the config on
 * tap, and WebActivity steps back through page history before finishing. The home fragment's
 * buttons open the weather page full screen and the sign-in screen.
 */
package com.lorsalin.perpetualcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

import ads.config.AdConfigManager;
import app.http.client.HttpManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    final StubServer server = new StubServer();
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        System.setProperty(HttpManager.REDIRECT_BASE, server.start());
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Empty strings leave the news panels without a site, which the empty-panel test relies
        // on.
        AdConfigManager.instance.setBaiduNews("");
        AdConfigManager.instance.setBaiduNewsMain("");
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(HttpManager.REDIRECT_BASE);
    }

    /**
     * Builds a minimal main-frame GET request for shouldOverrideUrlLoading; only the URL varies
     * between calls.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    static WebView page(View root, int parent) {
        // Expects the WebView to be the first child of the given container. It returns null while
        // the container is empty, which the polling loop depends on.
        return (WebView) ((ViewGroup) root.findViewById(parent)).getChildAt(0);
    }

    // The page has loaded site; a link under it stays in the page, a link elsewhere opens WebActivity with the top bar.
    void keepsItsSiteAndOpensOthers(WebView page, String site, String elsewhere) {
        ShadowWebView shadow = shadowOf(page);
        assertEquals(site, shadow.getLastLoadedUrl());
        // false means the WebView loads the link itself, and no activity may start.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(page, request(site + "a/1.html")));
        assertNull(shadowOf(app).getNextStartedActivity());
        // true means the client took over, so exactly one WebActivity intent must follow, carrying
        // the URL and full_screen set to false.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, request(elsewhere)));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(elsewhere, intent.getStringExtra("url"));
        // The default of true makes the check fail if the extra is missing.
        assertFalse(intent.getBooleanExtra("full_screen", true));
    }

    @Test
    public void bothNewsPanelsKeepTheirOwnSiteAndOpenOtherLinksInWebActivity() {
        // Each panel gets a different site, so a link to the other panel's site counts as
        // elsewhere.
        AdConfigManager.instance.setBaiduNewsMain("https://news.baidu.com/");
        AdConfigManager.instance.setBaiduNews("https://haokan.baidu.com/");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        keepsItsSiteAndOpensOthers(page(main.homeFragment.getView(), R.id.webLayout), "https://news.baidu.com/", "https://haokan.baidu.com/v");
        keepsItsSiteAndOpensOthers(page(main.funnyFragment.getView(), R.id.webLayout), "https://haokan.baidu.com/", "https://news.baidu.com/n");
    }

    @Test
    public void anEmptyNewsPanelReloadsTheConfigOnATapAndThenKeepsItsSite() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home panel has no URL set in this test, so its web layout stays hidden.
        assertEquals(View.GONE, main.homeFragment.getView().findViewById(R.id.webLayout).getVisibility());
        View funny = main.funnyFragment.getView();
        View empty = funny.findViewById(R.id.emptyLayout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The tap reloads the config from the stub server. The loop then polls up to 250 times at
        // 20 ms until a WebView appears in webLayout.
        empty.performClick();
        for (int i = 0; i < 250 && page(funny, R.id.webLayout) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, empty.getVisibility());
        // Expects the reloaded config to have given the funny panel the news site, with unrelated
        // links sent to WebActivity.
        keepsItsSiteAndOpensOthers(page(funny, R.id.webLayout), "https://news.baidu.com/", "https://www.example.com/");
    }

    static void back(WebActivity activity) {
        // Sends a full down and up pair of back key events, as a real key press would.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void webActivityGoesBackInThePageBeforeClosingAndFinishesAtOnceWithoutUrl() {
        Intent intent = new Intent(app, WebActivity.class).putExtra("full_screen", false).putExtra("url", "https://news.baidu.com/");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topLayout).getVisibility());
        WebView page = page(activity.getWindow().getDecorView(), R.id.webRootLayout);
        assertEquals("https://news.baidu.com/", shadowOf(page).getLastLoadedUrl());
        // Seeds two history entries so that the first back has a page to return to.
        shadowOf(page).pushEntryToHistory("https://news.baidu.com/");
        shadowOf(page).pushEntryToHistory("https://news.baidu.com/a/1.html");
        // With history left, back returns to the previous entry and keeps the activity open. The
        // second back, with nothing left, finishes the activity.
        back(activity);
        assertEquals("https://news.baidu.com/", page.getUrl());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());

        // Without a url extra, WebActivity finishes during create.
        assertTrue(Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)).create().get().isFinishing());
    }

    @Test
    public void theWeatherButtonOpensTheWeatherPageFullScreenAndSignInOpensSignInActivity() {
        View home = Robolectric.buildActivity(MainActivity.class).setup().get().homeFragment.getView();
        // backBtn on the home view opens the weather page. Its intent is replayed to build the
        // WebActivity it asks for.
        home.findViewById(R.id.backBtn).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        WebActivity weather = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(View.GONE, weather.findViewById(R.id.topLayout).getVisibility());
        // Full screen shows up as a hidden top bar plus FLAG_FULLSCREEN on the window.
        assertTrue((weather.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(shadowOf(page(weather.getWindow().getDecorView(), R.id.webRootLayout)).getLastLoadedUrl().startsWith("http://cdn.moji.com/html5/moji_weather/weather/"));

        // subTitleView opens SignInActivity.
        home.findViewById(R.id.subTitleView).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
