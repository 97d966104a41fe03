/*
 * Shows the feedback screen: after the content view is set, it wires the back button, the edit
 * area and the send button to OpinionClickListener (told apart by 0, 1 and 2) and attaches
 * OpinionTextWatcher to the input field. start launches the screen, and the static toast helper
 * lets outside code show a long toast on it.
 */
package com.lorsalin.perpetualcalendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;

import ads.OpinionTextWatcher;
import ads.ResourceIds;

import java.util.HashMap;

import unnamed.OpinionClickListener;

public final class OpinionActivity extends AppCompatActivity {
    /**
     * Forwards to showToast, which uses Toast.LENGTH_LONG.
     */
    public static void toast(OpinionActivity activity, String message) {
        activity.showToast(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init();

        setContentView(R.layout.activity_opinion);

        ((ImageView) findCachedView(ResourceIds.backBtn)).setOnClickListener(new OpinionClickListener(0, this));

        ((RelativeLayout) findCachedView(ResourceIds.editLayout)).setOnClickListener(new OpinionClickListener(1, this));

        ((EditText) findCachedView(ResourceIds.editView)).addTextChangedListener(new OpinionTextWatcher(this));

        ((TextView) findCachedView(ResourceIds.sendBtn)).setOnClickListener(new OpinionClickListener(2, this));
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public static void start(Context context) {
        // A null context is ignored and nothing is started.
        if (context != null) {
            context.startActivity(new Intent(context, OpinionActivity.class));
        }
    }

    public HashMap viewCache;

    /**
     * Caches views by id like MainActivity; a null result is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
