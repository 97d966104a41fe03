/*
 * Listener for the user-info request started in ProfileFragment.requestUserInfo; a successful
 * answer is passed on as a Message to the fragment's handler, with what 0 and the response object
 * in obj.
 */
package app.profile;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoListener implements IUiListener {
    public final ProfileFragment fragment;

    @Override
    public void onError(UiError e) {
        // A non-null error is ignored; a null one fails the parameter check and throws.
        if (e != null) {
        } else {
            Intrinsics.checkNotNullParameter(e, "e");
            throw null;
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object response) {
        if (response != null) {
            Message msg = new Message();
            msg.obj = response;
            msg.what = 0;
            // Handing off through sendMessage means the handler processes the response later from
            // its message queue, not inside this callback.
            fragment.handler.sendMessage(msg);
            return;
        }
        Intrinsics.checkNotNullParameter(response, "response");
        throw null;
    }

    public UserInfoListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}
