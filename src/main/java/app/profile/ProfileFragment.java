/*
 * Profile screen fragment: it inflates the layout, binds each row and button to a listener that
 * opens another screen or starts a login, and fills in login state, sign-in day count and gold
 * figures from LoginPrefs and GoldManager. Login runs through the Tencent SDK: onLoginClick calls
 * tencent.login with loginListener, onActivityResult routes the result back to that listener, and
 * its subclass saves the token and calls requestUserInfo, whose answer reaches handler through
 * UserInfoListener. The toast and dialog fields are shared with ToastRunnable and the login
 * callbacks, which replace or clear them.
 */
package app.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lorsalin.perpetualcalendar.App;
import com.lorsalin.perpetualcalendar.R;

import app.util.GoldManager;
import app.util.LoginPrefs;
import kotlin.jvm.internal.Intrinsics;

import com.tencent.connect.UserInfo;
import com.tencent.connect.common.BaseApi;
import com.tencent.connect.common.UIListenerManager;
import com.tencent.open.log.SLog;
import com.tencent.open.utils.Global;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONObject;

public final class ProfileFragment extends Fragment {

    /**
     * SDK entry point made in the constructor; saveToken writes the token and openid into it, and
     * session checks, login, logout and user-info requests all read from it.
     */
    public Tencent tencent;
    /**
     * Last toast shown by ToastRunnable, kept so the next message can cancel it; reached through
     * getToast and setToast.
     */
    public Toast toast;
    /**
     * Replaced by a fresh instance on every requestUserInfo call, built from the token held by
     * tencent at that moment.
     */
    public UserInfo userInfo;

    /**
     * One LoginResultListener, made in the constructor and given both to tencent.login and to
     * UIListenerManager in onActivityResult.
     */
    public IUiListener loginListener;

    /**
     * Receives user-info responses from UserInfoListener as messages with what 0.
     */
    public Handler handler;

    /**
     * Login error and cancel dismiss this dialog if it is set and reset it to null, so it is
     * dismissed at most once.
     */
    public Dialog dialog;
    public HashMap viewCache;
    /**
     * Always two decimal places, e.g. 2.5 formats as "2.50" and 0.004 as "0.00".
     */
    public final DecimalFormat moneyFormat = new DecimalFormat("0.00");

    public ProfileFragment() {
        Tencent tencentInstance = Tencent.createInstance("YOUR_QQ_APP_ID", App.Companion.getInstance());
        Intrinsics.checkExpressionValueIsNotNull(tencentInstance, "Tencent.createInstance(\"YOUR_QQ_APP_ID\", App.instance)");
        this.tencent = tencentInstance;
        // Listener and handler are built once here, so every login and user-info round trip for
        // this fragment shares them.
        this.loginListener = new LoginResultListener(this);
        this.handler = new LoginHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater fails the parameter check and throws before any view is made.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_home_profile, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        ((RelativeLayout) view.findViewById(R.id.layout1)).setOnClickListener(new CashClickListener(this, view));
        ((RelativeLayout) view.findViewById(R.id.layout2)).setOnClickListener(new BenefitClickListener(this, view));
        ((RelativeLayout) view.findViewById(R.id.layout3)).setOnClickListener(new OpinionClickListener(this, view));
        ((RelativeLayout) view.findViewById(R.id.layout4)).setOnClickListener(new SettingClickListener(this, view));
        ((RelativeLayout) view.findViewById(R.id.layout5)).setOnClickListener(new TaskClickListener(this, view));
        ((TextView) view.findViewById(R.id.titleView)).setOnClickListener(new SignInClickListener(this, view));
        ((TextView) view.findViewById(R.id.loginBtn)).setOnClickListener(new LoginClickListener(this, view));
        // The three fills read stored values; the static refresh methods rerun them on the same
        // view later to show changes.
        updateLoginState(view);
        updateSignDay(view);
        updateStats(view);
        return view;
    }

    /**
     * A null or empty user name counts as logged out: the login button shows and the profile block
     * is hidden; otherwise the reverse, with avatar and name filled in.
     */
    public final void updateLoginState(View view) {
        CharSequence userName = LoginPrefs.getUserName();
        boolean needLogin = userName == null || userName.length() == 0;
        if (needLogin) {
            LinearLayout loginOutBtn = (LinearLayout) view.findViewById(R.id.loginOutBtn);
            Intrinsics.checkExpressionValueIsNotNull(loginOutBtn, "loginOutBtn");
            loginOutBtn.setVisibility(View.VISIBLE);
            RelativeLayout loginLayout = (RelativeLayout) view.findViewById(R.id.loginLayout);
            Intrinsics.checkExpressionValueIsNotNull(loginLayout, "loginLayout");
            loginLayout.setVisibility(View.INVISIBLE);
            return;
        }
        RelativeLayout loginLayout2 = (RelativeLayout) view.findViewById(R.id.loginLayout);
        Intrinsics.checkExpressionValueIsNotNull(loginLayout2, "loginLayout");
        loginLayout2.setVisibility(View.VISIBLE);
        LinearLayout loginOutBtn2 = (LinearLayout) view.findViewById(R.id.loginOutBtn);
        Intrinsics.checkExpressionValueIsNotNull(loginOutBtn2, "loginOutBtn");
        loginOutBtn2.setVisibility(View.INVISIBLE);
        // Load the avatar with a combined transformation applied
        RequestManager requestManager = Glide.with(this);
        RequestBuilder<Drawable> request = requestManager.load(LoginPrefs.getUserImg());
        // MultiTransformation applies CenterCrop first, so the image fills the target box before
        // CircleCrop cuts it to a circle.
        MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new CenterCrop(), new CircleCrop());
        // DiskCacheStrategy.ALL caches both the fetched image and the transformed result, so later
        // loads of the same avatar can skip the network.
        request.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(transformation)).into((ImageView) view.findViewById(R.id.touxiangView));
        TextView nameView = (TextView) view.findViewById(R.id.nameView);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "nameView");
        nameView.setText(LoginPrefs.getUserName());
    }

    public final void updateSignDay(View view) {
        TextView signDay = (TextView) view.findViewById(R.id.signDay);
        Intrinsics.checkExpressionValueIsNotNull(signDay, "signDay");
        signDay.setText(String.valueOf(GoldManager.getSignDay()));
    }

    /**
     * Shows lifetime total gold and the current gold divided by 50000, e.g. 125000 gold gives 2.5
     * and shows "¥2.50".
     */
    public final void updateStats(View view) {
        int totalGold = GoldManager.getTotalGold();
        int gold = GoldManager.getGold();
        // A positive total shows the lifetime gold total; otherwise "0" is shown.
        if (totalGold > 0) {
            TextView totalView = (TextView) view.findViewById(R.id.totalView);
            Intrinsics.checkExpressionValueIsNotNull(totalView, "totalView");
            totalView.setText(String.valueOf(totalGold));
        } else {
            TextView totalView2 = (TextView) view.findViewById(R.id.totalView);
            Intrinsics.checkExpressionValueIsNotNull(totalView2, "totalView");
            totalView2.setText("0");
        }
        if (gold > 0) {
            TextView lastView = (TextView) view.findViewById(R.id.lastView);
            Intrinsics.checkExpressionValueIsNotNull(lastView, "lastView");
            // Float division keeps the fraction and DecimalFormat rounds it to two places, e.g.
            // 12345 / 50000 = 0.2469 shows "¥0.25".
            lastView.setText("¥" + this.moneyFormat.format(Float.valueOf(((float) gold) / 50000.0f)));
            return;
        }
        // Zero or negative gold skips the division and shows "¥0.00" directly.
        TextView lastView2 = (TextView) view.findViewById(R.id.lastView);
        Intrinsics.checkExpressionValueIsNotNull(lastView2, "lastView");
        lastView2.setText("¥0.00");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * A null title throws and a null content shows nothing; commas in content become line breaks,
     * e.g. "a,b" shows as two lines, and the single negative button only closes the dialog.
     */
    public final void showMessageDialog(FragmentActivity activity, String content, String title) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        } else if (content != null) {
            String content2 = content.replace(",", "\n");
            Log.d("Util", content2);
            new AlertDialog.Builder(activity).setTitle(title).setMessage(content2).setNegativeButton("知道了", null).create().show();
        }
    }

    /**
     * All three fields must be present and non-empty before the token and openid are stored; a
     * missing key makes getString throw, which the catch absorbs, leaving tencent as it was.
     */
    public final void saveToken(JSONObject jSONObject) {
        if (jSONObject == null) {
            Intrinsics.checkNotNullParameter(jSONObject, "jsonObject");
            throw null;
        }
        try {
            String access_token = jSONObject.getString("access_token");
            String expires_in = jSONObject.getString("expires_in");
            String openid = jSONObject.getString("openid");
            if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(expires_in) && !TextUtils.isEmpty(openid)) {
                this.tencent.setAccessToken(access_token, expires_in);
                this.tencent.setOpenId(openid);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes are forwarded, always with loginListener, so the SDK can
        // call its onComplete, onError or onCancel; other results are ignored here.
        if (requestCode == 11101 || requestCode == 10102) {
            IUiListener loginCallback = this.loginListener;
            SLog.i("openSDK_LOG.Tencent", "onActivityResultData() reqcode = " + requestCode + ", resultcode = " + resultCode + ", data = null ? " + (data == null) + ", listener = null ? " + (loginCallback == null));
            UIListenerManager.getInstance().onActivityResult(requestCode, resultCode, data, loginCallback);
        }
    }

    /**
     * Level "w" logs a warning, "e" an error, and anything else, null included, logs debug; the
     * message then shows as a toast on the UI thread only when activity is not null.
     */
    public final void logMessage(FragmentActivity activity, String message, String level) {
        if (message == null) {
            Intrinsics.checkNotNullParameter(message, "message");
            throw null;
        }
        if (Intrinsics.areEqual("w", level)) {
            Log.w("sdkDemo", message);
        } else if (Intrinsics.areEqual("e", level)) {
            Log.e("sdkDemo", message);
        } else {
            Log.d("sdkDemo", message);
        }
        if (activity != null) {
            activity.runOnUiThread(new ToastRunnable(this, activity, message));
        }
    }

    /**
     * Base login listener; as an inner class it reaches the fragment's dialog and helper methods,
     * and subclasses supply parseLoginJson for a non-empty result.
     */
    class LoginCallback implements IUiListener {
        public LoginCallback() {
        }

        @Override
        public void onError(UiError e) {
            // A null error fails the parameter check and throws; otherwise its detail is logged
            // and any open dialog is dismissed.
            if (e != null) {
                ProfileFragment.this.logMessage(ProfileFragment.this.getActivity(), "onError: " + e.errorDetail, null);
                Dialog dialog = ProfileFragment.this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    ProfileFragment.this.dialog = null;
                    return;
                }
                return;
            }
            Intrinsics.checkNotNullParameter(e, "e");
            throw null;
        }

        @Override
        public void onCancel() {
            ProfileFragment.this.logMessage(ProfileFragment.this.getActivity(), "onCancel: ", null);
            Dialog dialog = ProfileFragment.this.dialog;
            if (dialog != null) {
                dialog.dismiss();
                ProfileFragment.this.dialog = null;
            }
        }

        @Override
        public void onComplete(Object response) {
            // A null response or an empty JSON object shows a login-failed dialog; any other
            // response is cast to JSONObject, which throws ClassCastException for another type,
            // and passed on.
            if (response == null) {
                ProfileFragment.this.showMessageDialog(ProfileFragment.this.getActivity(), "返回为空", "登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse.length() == 0) {
                ProfileFragment.this.showMessageDialog(ProfileFragment.this.getActivity(), "返回为空", "登录失败");
                return;
            }
            parseLoginJson(jsonResponse);
        }

        /**
         * Subclasses must override this; the base version throws a NullPointerException.
         */
        public void parseLoginJson(JSONObject value) {
            throw null;
        }
    }

    /**
     * Both branches end in the same login call; with a valid session, logout(getActivity()) runs
     * first.
     */
    public static final void onLoginClick(ProfileFragment fragment) {
        // Without a valid session, the host activity's intent gets KEY_FORCE_QR_LOGIN set to false
        // before login; the extra is skipped when there is no activity or intent.
        if (!fragment.tencent.isSessionValid()) {
            Activity topActivity = fragment.getActivity();
            Intent intent = topActivity != null ? topActivity.getIntent() : null;
            if (intent != null) {
                intent.putExtra("KEY_FORCE_QR_LOGIN", false);
            }
            fragment.tencent.login(fragment, "all", fragment.loginListener);
            return;
        }
        // With a valid session, logout runs first so the following login starts from a logged-out
        // state.
        fragment.tencent.logout(fragment.getActivity());
        fragment.tencent.login(fragment, "all", fragment.loginListener);
    }

    /**
     * Static wrapper so outside code can rerun updateStats on a view it holds.
     */
    public static final void refreshStats(ProfileFragment fragment, View view) {
        fragment.updateStats(view);
    }

    public static final void refreshSignDay(ProfileFragment fragment, View view) {
        fragment.updateSignDay(view);
    }

    public static final void refreshLoginState(ProfileFragment fragment, View view) {
        fragment.updateLoginState(view);
    }


    /**
     * Runs only when isSessionValid() holds; the answer reaches UserInfoListener, which sends it to
     * handler.
     */
    public static final void requestUserInfo(ProfileFragment fragment) {
        Tencent tencentApi = fragment.tencent;
        // A null SDK instance or an invalid session skips the request with no message.
        if (tencentApi != null && tencentApi.isSessionValid()) {
            UserInfoListener listener = new UserInfoListener(fragment);
            fragment.userInfo = new UserInfo(fragment.getActivity(), fragment.tencent.getQQToken());
            BaseApi info = fragment.userInfo;
            if (info != null) {
                // composeCGIParams builds the query parameters from the token, and
                // TempRequestListener wraps UserInfoListener so the async GET result is delivered
                // to it.
                Bundle params = info.composeCGIParams();
                BaseApi.TempRequestListener requestListener = info.new TempRequestListener(listener);
                HttpUtils.requestAsync(info.mToken, Global.getContext(), "user/get_simple_userinfo", params, "GET", requestListener);
            }
        }
    }



    /**
     * Accessor used by ToastRunnable to read the stored toast.
     */
    public static final Toast getToast(ProfileFragment fragment) {
        return fragment.toast;
    }




    /**
     * Used by ToastRunnable to clear the old toast and store the new one.
     */
    public static final void setToast(ProfileFragment fragment, Toast toast) {
        fragment.toast = toast;
    }
}
