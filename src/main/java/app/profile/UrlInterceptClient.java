/*
 * Web client middleware for HomeFragment's web view that decides per URL where it opens. URLs
 * starting with the news main address from AdConfigManager get the default handling, and every
 * other URL opens in a WebActivity instead.
 */
package app.profile;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebClientBase;
import com.lorsalin.perpetualcalendar.WebActivity;

import ads.config.AdConfigManager;
import kotlin.jvm.internal.Intrinsics;

public final class UrlInterceptClient extends MiddlewareWebClientBase {
    public final HomeFragment fragment;

    public UrlInterceptClient(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request yields the string "null" here rather than an exception.
        String url = String.valueOf(request != null ? request.getUrl() : null);
        if (url.startsWith(AdConfigManager.instance.getBaiduNewsMain())) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        FragmentActivity activity = fragment.getActivity();
        // With no attached activity the method throws a NullPointerException instead of opening
        // anything.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        WebActivity.start(activity, false, url);
        // Returning true tells the web view not to load the URL itself.
        return true;
    }
}
