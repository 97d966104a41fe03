// Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb), which is not served: passes the page's
// lifecycle on to its WebView.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebLifeCycle {

    private final WebView webView;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.destroy();
    }
}
