// Stand-in for the Tencent QQ Open SDK's UserInfo (the QQ SDK is not served).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.BaseApi;

public class UserInfo extends BaseApi {
    public UserInfo(Context context, QQToken token) {
        super(token);
    }
}
