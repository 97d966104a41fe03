// Stand-in for AgentWeb's MiddlewareWebClientBase (com.just.agentweb), which is not served: the
// WebViewClient that AgentWeb gives its WebView.
package com.just.agentweb;

import android.webkit.WebViewClient;

public class MiddlewareWebClientBase extends WebViewClient {
}
