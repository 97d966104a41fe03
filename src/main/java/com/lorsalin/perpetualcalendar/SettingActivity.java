/*
 * Settings screen that shows the stored text size and wires each row to a SettingClickListener
 * told apart by an index. It opens three MaterialDialogs: size, update and login. onCreate reads
 * SettingPrefs.getTextSize into fontSize, which later marks the selected option in the size
 * dialog. Each dialog is rebuilt only when it is absent or not showing, then kept in its field,
 * where the static getters expose it. saveSize stores a new size and, on success, refreshes
 * ActivityStack and relaunches MainActivity with this screen on top.
 */
package com.lorsalin.perpetualcalendar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.gyf.immersionbar.ImmersionBar;

import ads.ResourceIds;
import ads.SettingDismissClickListener;
import app.util.ActivityStack;
import app.util.BaseActivity;
import app.util.LoginPrefs;
import app.util.SettingPrefs;

import java.util.HashMap;

import unnamed.LogoutClickListener;
import unnamed.SettingClickListener;
import unnamed.SettingDialogClickListener;

public final class SettingActivity extends BaseActivity {
    /**
     * Lazily created map from a view id to the View found for it; filled by findCachedView.
     */
    public HashMap viewCache;
    /**
     * Text size code from 1 to 3; onCreate replaces the default 1 with the stored value before any
     * use.
     */
    public int fontSize = 1;
    /**
     * Each dialog field holds the most recently built dialog and is replaced whenever its show
     * method builds a new one.
     */
    public MaterialDialog sizeDialog;
    public MaterialDialog updateDialog;
    public MaterialDialog loginDialog;

    public static final MaterialDialog getSizeDialog(SettingActivity activity) {
        return activity.sizeDialog;
    }

    public static final MaterialDialog getUpdateDialog(SettingActivity activity) {
        return activity.updateDialog;
    }

    public static final MaterialDialog getLoginDialog(SettingActivity activity) {
        return activity.loginDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fontSize = SettingPrefs.getTextSize();
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_setting);
        TextView sizeView;
        // Only codes 1, 2 and 3 set the label; any other stored value leaves the layout's own text
        // in place.
        switch(fontSize) {
            case 1:
                sizeView = (TextView)findCachedView(ResourceIds.sizeView);
                sizeView.setText("\u5c0f");
                break;
            case 2:
                sizeView = (TextView)findCachedView(ResourceIds.sizeView);
                sizeView.setText("\u4e2d");
                break;
            case 3:
                sizeView = (TextView)findCachedView(ResourceIds.sizeView);
                sizeView.setText("\u5927");
        }

        ((ImageView)findCachedView(ResourceIds.backBtn)).setOnClickListener(new SettingClickListener(0, this));
        ((TextView)findCachedView(ResourceIds.bottomBtn)).setOnClickListener(new SettingClickListener(1, this));
        CharSequence userName = LoginPrefs.getUserName();
        // A null or empty user name hides the bottom button with INVISIBLE, which keeps its space
        // in the layout; its click listener is still attached above.
        boolean noUser = userName == null || userName.length() == 0;
        TextView bottomBtn;
        if (noUser) {
            bottomBtn = (TextView)findCachedView(ResourceIds.bottomBtn);
            bottomBtn.setVisibility(View.INVISIBLE);
        } else {
            bottomBtn = (TextView)findCachedView(ResourceIds.bottomBtn);
            bottomBtn.setVisibility(View.VISIBLE);
        }

        ((RelativeLayout)findCachedView(ResourceIds.sizeLayout)).setOnClickListener(new SettingClickListener(2, this));
        ((RelativeLayout)findCachedView(ResourceIds.updateLayout)).setOnClickListener(new SettingClickListener(3, this));
        ((RelativeLayout)findCachedView(ResourceIds.ysLayout)).setOnClickListener(new SettingClickListener(4, this));
        ((RelativeLayout)findCachedView(ResourceIds.yhLayout)).setOnClickListener(new SettingClickListener(5, this));
    }

    /**
     * SettingPrefs.setTextSize reports whether the save succeeded. On success,
     * ActivityStack.refresh runs first, then startActivities places a new MainActivity beneath a
     * new SettingActivity, so leaving the new settings screen lands on the main screen. A failed
     * save only shows a toast and keeps the current screen.
     */
    public final void saveSize(int size) {
        if(SettingPrefs.setTextSize(size)) {
            ActivityStack.getInstance().refresh();
            Intent intent = new Intent(this, MainActivity.class);
            Intent settingIntent = new  Intent(this, SettingActivity.class);
            this.startActivities(new Intent[]{intent,settingIntent});
            this.overridePendingTransition(-1, -1);
        } else {
            Toast.makeText(this, "\u4fee\u6539\u5931\u8d25", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Looks up each id with findViewById once and caches the result under the boxed id. A null
     * result is stored too, but get returns null for it, so that id is searched again on the next
     * call.
     */
    public View findCachedView(int i) {
        if(viewCache == null) viewCache = new HashMap();
        View view = (View)viewCache.get(i);
        if(view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }

        return view;
    }

    public static final void launch(Context context) {
        if(context != null) {
            context.startActivity(new Intent(context, SettingActivity.class));
        }

    }
    public static final void showSizeDialog(SettingActivity activity) {
        Dialog dia = activity.sizeDialog;
        // Does nothing while the dialog is already showing; otherwise a fresh content view and
        // dialog replace the previous ones.
        if (dia == null || !dia.isShowing()) {
            View content = activity.getLayoutInflater().inflate(R.layout.size_dialog, null);
            MaterialDialog dialog = new MaterialDialog(activity);
            ((ImageView)content.findViewById(R.id.view1)).setImageResource(R.drawable.weixuanzhogn);
            ((ImageView)content.findViewById(R.id.view2)).setImageResource(R.drawable.weixuanzhogn);
            ((ImageView)content.findViewById(R.id.view3)).setImageResource(R.drawable.weixuanzhogn);
            // All three marks were just set to the unselected image, so only the option matching
            // fontSize ends up selected; a fontSize outside 1 to 3 leaves none selected.
            switch(activity.fontSize) {
                case 1:
                    ((ImageView)content.findViewById(R.id.view1)).setImageResource(R.drawable.xuanzhong);
                    break;
                case 2:
                    ((ImageView)content.findViewById(R.id.view2)).setImageResource(R.drawable.xuanzhong);
                    break;
                case 3:
                    ((ImageView)content.findViewById(R.id.view3)).setImageResource(R.drawable.xuanzhong);
            }

            content.findViewById(R.id.layout1).setOnClickListener(new SettingDialogClickListener(0, activity));
            content.findViewById(R.id.layout2).setOnClickListener(new SettingDialogClickListener(1, activity));
            content.findViewById(R.id.layout3).setOnClickListener(new SettingDialogClickListener(2, activity));
            DialogCustomViewExtKt.customView(dialog, null, content, false, false);
            // cancelable and cancelOnTouchOutside return the dialog itself, so the field receives
            // the configured instance.
            activity.sizeDialog = dialog.cancelable(true).cancelOnTouchOutside(true);
            dia = activity.sizeDialog;
            if(dia != null) {
                Window window = dia.getWindow();
                if(window != null) {
                    // Transparent window background and 0.7 dim are applied before show, the same
                    // as in the other two dialogs.
                    window.setBackgroundDrawableResource(R.color.transparent);
                    window.setDimAmount(0.7F);
                }
            }

            dia = activity.sizeDialog;
            if(dia != null) {
                dia.show();
            }
        }
    }

    public static final void showUpdateDialog(SettingActivity activity) {
        Dialog dia = activity.updateDialog;
        if (dia == null || !dia.isShowing()) {
            View content = activity.getLayoutInflater().inflate(R.layout.update_dialog, null);
            MaterialDialog dialog = new MaterialDialog(activity);
            // The listener is created before updateDialog is assigned and receives the activity
            // rather than this dialog.
            content.findViewById(R.id.sureBtn).setOnClickListener(new SettingDismissClickListener(activity));
            DialogCustomViewExtKt.customView(dialog, null, content, false, false);
            activity.updateDialog = dialog.cancelable(true).cancelOnTouchOutside(true);
            dia = activity.updateDialog;
            if(dia != null) {
                Window window = dia.getWindow();
                if(window != null) {
                    window.setBackgroundDrawableResource(R.color.transparent);
                    window.setDimAmount(0.7F);
                }
            }
            dia = activity.updateDialog;
            if(dia != null) {
                dia.show();
            }
        }
    }

    public static final void showLoginDialog(SettingActivity activity) {
        Dialog dia = activity.loginDialog;
        if (dia == null || !dia.isShowing()) {
            View content = activity.getLayoutInflater().inflate(R.layout.login_dialog, null);
            // sureBtn and cancelBtn share LogoutClickListener and are told apart by 0 and 1.
            content.findViewById(R.id.sureBtn).setOnClickListener(new LogoutClickListener(0, activity));
            content.findViewById(R.id.cancelBtn).setOnClickListener(new LogoutClickListener(1, activity));
            MaterialDialog dialog = new MaterialDialog(activity);
            DialogCustomViewExtKt.customView(dialog, null, content, false, false);
            activity.loginDialog = dialog.cancelable(true).cancelOnTouchOutside(true);
            dia = activity.loginDialog;
            if(dia != null) {
                Window window = dia.getWindow();
                if(window != null) {
                    window.setBackgroundDrawableResource(R.color.transparent);
                    window.setDimAmount(0.7F);
                }
            }
            dia = activity.loginDialog;
            if(dia != null) {
                dia.show();
            }
        }

    }

    /**
     * Static entry to saveSize that takes the activity as an argument, like the other static
     * helpers.
     */
    public static final void applySize(SettingActivity settingActivity, int size) {
        settingActivity.saveSize(size);
    }
}
