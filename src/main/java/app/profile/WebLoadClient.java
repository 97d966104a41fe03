/*
 * Same link routing as WebFragmentClient, for the web view that WebSetupTask builds after a retry.
 * It reaches the fragment through setupTask.splashListener.fragment instead of holding it
 * directly.
 */
package app.profile;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebClientBase;
import com.lorsalin.perpetualcalendar.WebActivity;

import ads.config.AdConfigManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebLoadClient extends MiddlewareWebClientBase {
    public final WebSetupTask setupTask;

    public WebLoadClient(WebSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The Uri becomes text for the prefix match against the configured news URL.
        String url = String.valueOf(request != null ? request.getUrl() : null);
        // Pages of the configured news site stay in place; other links open in WebActivity
        if (url.startsWith(AdConfigManager.instance.getBaiduNews())) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        // A detached fragment throws here because WebActivity needs an activity to start from.
        // Returning true keeps the embedded view from loading the link itself.
        FragmentActivity activity = this.setupTask.splashListener.fragment.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        WebActivity.start(activity, false, url);
        return true;
    }
}
