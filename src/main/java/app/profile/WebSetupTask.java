/*
 * Runnable that SplashAdCallback posts to the UI thread once an ad arrives. It repeats
 * HomeWebFragment.onCreateView's setup against the fragment's current view, using WebLoadClient
 * for link routing.
 */
package app.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;

import ads.ResourceIds;
import ads.config.AdConfigManager;
import kotlin.jvm.internal.Intrinsics;

public final class WebSetupTask implements Runnable {
    public final SplashAdCallback splashListener;

    public WebSetupTask(SplashAdCallback splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public final void run() {
        // If the fragment has no view by the time this runs, nothing is built and the panel keeps
        // whatever state reloadNews left it in.
        View view = this.splashListener.fragment.getView();
        if (view != null) {
            boolean hasNewsUrl = true;
            // As in onCreateView, an empty news URL shows the empty panel again and any non-empty
            // one builds the page.
            if (AdConfigManager.instance.getBaiduNews().length() <= 0) {
                hasNewsUrl = false;
            }
            if (hasNewsUrl) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(ResourceIds.emptyLayout);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "emptyLayout");
                linearLayout.setVisibility(View.GONE);
                // The new AgentWeb replaces whatever the fragment's agentWeb field held, so every
                // successful retry builds a fresh instance inside webLayout.
                this.splashListener.fragment.agentWeb = AgentWeb.with(this.splashListener.fragment).setAgentWebParent((FrameLayout) view.findViewById(ResourceIds.webLayout), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().useMiddlewareWebClient(new WebLoadClient(this)).createAgentWeb().ready().go(AdConfigManager.instance.getBaiduNews());
            } else {
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(ResourceIds.emptyLayout);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "emptyLayout");
                linearLayout2.setVisibility(View.VISIBLE);
            }
        }
    }
}
