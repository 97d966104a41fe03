// Stand-in for AgentWeb (com.just.agentweb), which is not served: a real WebView in the given parent,
// with only the members the app calls.
package com.just.agentweb;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AgentWeb {

    private final WebView webView;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.webLifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    /** Back goes back in the page while it can; any other key is left to the caller. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebViewClient webViewClient = new WebViewClient();

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** The stand-in shows no progress indicator. */
        public AgentBuilder useDefaultIndicator() {
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase client) {
            this.webViewClient = client;
            return this;
        }

        public AgentBuilder createAgentWeb() {
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            WebView webView = new WebView(activity);
            webView.setWebViewClient(webViewClient);
            parent.addView(webView, layoutParams);
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }
}
