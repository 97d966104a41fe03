// Stand-in for the Tencent QQ Open SDK's Tencent (the QQ SDK is not served). There is no QQ here:
// the one account is the JSON handed in through setAccount (access_token, expires_in, openid,
// nickname, figureurl_qq_2), none until then. Login answers on the main looper.
package com.tencent.tauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static JSONObject account;
    private final QQToken qqToken = new QQToken();

    public static void setAccount(JSONObject account) {
        Tencent.account = account;
    }

    public static JSONObject getAccount() {
        return account;
    }

    public static Tencent createInstance(String appId, Context context) {
        Global.setContext(context);
        return new Tencent();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public boolean isSessionValid() {
        return qqToken.getAccessToken() != null && qqToken.getOpenId() != null;
    }

    public void logout(Context context) {
        qqToken.setAccessToken(null);
        qqToken.setOpenId(null);
    }

    // with no account the user has nothing to log in with and cancels
    public void login(Fragment fragment, String scope, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account == null) {
                listener.onCancel();
                return;
            }
            try {
                listener.onComplete(new JSONObject(account, new String[]{"access_token", "expires_in", "openid"}));
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}
