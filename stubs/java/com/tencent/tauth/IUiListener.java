// Stand-in for the Tencent QQ Open SDK's IUiListener (the QQ SDK is not served).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
