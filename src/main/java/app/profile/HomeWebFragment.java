/*
 * Hosts the news web page. onCreateView either loads the configured news URL into an AgentWeb
 * inside webLayout or shows emptyLayout as a tap-to-retry panel. Tapping that panel calls
 * reloadNews, which hides the panel and asks AdConfigManager to load a splash ad. SplashAdCallback
 * then either runs WebSetupTask on the UI thread to repeat the same setup, or shows the panel
 * again on failure. agentWeb holds whichever AgentWeb instance was built last.
 */
package app.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.lorsalin.perpetualcalendar.R;

import java.util.HashMap;

import ads.ResourceIds;
import ads.config.AdConfigManager;
import kotlin.jvm.internal.Intrinsics;

public final class HomeWebFragment extends Fragment {
    public AgentWeb agentWeb;
    public HashMap cache;

    /**
     * Unlike onCreateView, this tolerates a null view or a missing panel. The panel is hidden
     * before the ad request and stays hidden until SplashAdCallback reports failure or
     * WebSetupTask finds an empty URL.
     */
    public static final void reloadNews(HomeWebFragment fragment) {
        LinearLayout linearLayout;
        View view = fragment.getView();
        if (!(view == null || (linearLayout = (LinearLayout) view.findViewById(ResourceIds.emptyLayout)) == null)) {
            linearLayout.setVisibility(View.GONE);
        }
        AdConfigManager.instance.loadSplashAd(new SplashAdCallback(fragment));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        View rootView = inflater.inflate(R.layout.fragment_home_web, container, false);
        // The panel's listener is set before the branch, so it is already in place even when the
        // page loads and the panel starts hidden.
        if (rootView != null) {
            ((LinearLayout) rootView.findViewById(ResourceIds.emptyLayout)).setOnClickListener(new EmptyLayoutClickListener(this));
            boolean hasNewsUrl = true;
            // length() is never negative, so this only tests for an empty URL; any non-empty value
            // takes the web branch.
            if (AdConfigManager.instance.getBaiduNews().length() <= 0) {
                hasNewsUrl = false;
            }
            if (hasNewsUrl) {
                LinearLayout linearLayout = (LinearLayout) rootView.findViewById(ResourceIds.emptyLayout);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "emptyLayout");
                linearLayout.setVisibility(View.GONE);
                this.agentWeb = AgentWeb.with(this).setAgentWebParent((FrameLayout) rootView.findViewById(ResourceIds.webLayout), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().useMiddlewareWebClient(new WebFragmentClient(this)).createAgentWeb().ready().go(AdConfigManager.instance.getBaiduNews());
            } else {
                LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(ResourceIds.emptyLayout);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "emptyLayout");
                linearLayout2.setVisibility(View.VISIBLE);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
