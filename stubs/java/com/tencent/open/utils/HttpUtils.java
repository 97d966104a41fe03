// Stand-in for the Tencent QQ Open SDK's HttpUtils (the QQ SDK is not served). It answers
// user/get_simple_userinfo from the account handed to Tencent.setAccount when the request carries
// that account's access_token; anything else is an error. Answers come on the main looper.
package com.tencent.open.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.BaseApi;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
    public static void requestAsync(QQToken token, Context context, String graphPath, Bundle params, String httpMethod, BaseApi.TempRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject account = Tencent.getAccount();
            if (account == null || !"user/get_simple_userinfo".equals(graphPath)
                    || !account.optString("access_token").equals(params.getString("access_token"))) {
                listener.onError(new UiError(-1, "request refused", graphPath));
                return;
            }
            try {
                listener.onComplete(new JSONObject(account, new String[]{"nickname", "figureurl_qq_2"}));
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), graphPath));
            }
        });
    }
}
