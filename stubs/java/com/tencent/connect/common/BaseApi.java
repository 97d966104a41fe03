// Stand-in for the Tencent QQ Open SDK's BaseApi (the QQ SDK is not served): the token-carrying
// base of the OpenAPI calls.
package com.tencent.connect.common;

import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public abstract class BaseApi {
    public QQToken mToken;

    public BaseApi(QQToken token) {
        this.mToken = token;
    }

    public Bundle composeCGIParams() {
        Bundle params = new Bundle();
        params.putString("access_token", mToken.getAccessToken());
        params.putString("openid", mToken.getOpenId());
        return params;
    }

    /** Hands a request's answer or error to the caller's listener. */
    public class TempRequestListener {
        private final IUiListener listener;

        public TempRequestListener(IUiListener listener) {
            this.listener = listener;
        }

        public void onComplete(JSONObject response) {
            listener.onComplete(response);
        }

        public void onError(UiError error) {
            listener.onError(error);
        }
    }
}
