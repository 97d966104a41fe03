/*
 * Shows one web page in an AgentWeb view, opened through start() with a URL and a full-screen flag
 * passed as intent extras. onCreate reads both extras and finishes at once when the URL is missing
 * or empty. Otherwise it shows or hides the top bar and status bar by the flag, then loads the
 * page into webRootLayout. Pause, resume and destroy are forwarded to AgentWeb's lifecycle, key
 * presses go to AgentWeb first, and views are fetched through findCachedView, which memoizes
 * findViewById by id.
 */
package com.lorsalin.perpetualcalendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebLifeCycle;

import ads.BackClickListener;
import ads.ResourceIds;

import java.util.HashMap;

public final class WebActivity extends AppCompatActivity {

    /**
     * Callers must use these same extra keys; a null or empty url makes the activity close itself
     * right after creation.
     */
    public static final void start(Context context, boolean is_full_screen, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("full_screen", is_full_screen);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Stays null when onCreate finishes early, which is why every lifecycle and key callback
     * checks it.
     */
    public AgentWeb agentWeb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        // The status bar is hidden before the extras are read, and is then shown again or kept
        // hidden once the flag is known.
        ImmersionBar.hideStatusBar(getWindow());
        setContentView(R.layout.activity_web);

        ((ImageView) findCachedView(ResourceIds.backBtn)).setOnClickListener(new BackClickListener(this));
        String url = null;
        Boolean full_screen_boolean = null;
        Intent intent = getIntent();
        if (intent != null) {
            // getBooleanExtra falls back to false, so the flag stays null only when there is no
            // intent at all.
            full_screen_boolean = intent.getBooleanExtra("full_screen", false);
        }
        intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
        }
        if (full_screen_boolean == null || url == null || url.length() == 0) {
            finish();
            return;
        }

        if (full_screen_boolean) {
            LinearLayout top_layout = (LinearLayout) findCachedView(ResourceIds.topLayout);
            top_layout.setVisibility(View.GONE);
            ImmersionBar.hideStatusBar(getWindow());
        } else {
            LinearLayout top_layout = (LinearLayout) findCachedView(ResourceIds.topLayout);
            top_layout.setVisibility(View.VISIBLE);
            ImmersionBar.showStatusBar(getWindow());
        }
        // The web view fills webRootLayout.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((FrameLayout) findCachedView(ResourceIds.webRootLayout), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            WebLifeCycle lifeCycle = agentWeb.getWebLifeCycle();
            if (lifeCycle != null) {
                lifeCycle.onDestroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys that AgentWeb reports as handled stop here; all others fall through to the default
        // activity handling.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (agentWeb != null) {
            WebLifeCycle lifeCycle = agentWeb.getWebLifeCycle();
            if (lifeCycle != null) {
                lifeCycle.onPause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            WebLifeCycle lifeCycle = agentWeb.getWebLifeCycle();
            if (lifeCycle != null) {
                lifeCycle.onResume();
            }
        }
        super.onResume();
    }


    public HashMap viewCache;

    /**
     * Looks up each id once and reuses the view; a null result is stored too, and because get
     * returns null for it, that id calls findViewById again on every request.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }
}
