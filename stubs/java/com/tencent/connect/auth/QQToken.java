// Stand-in for the Tencent QQ Open SDK's QQToken (the QQ SDK is not served): the session's token.
package com.tencent.connect.auth;

public class QQToken {
    private String accessToken;
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
