/*
 * Login callback subclass whose parseLoginJson stores the SDK token from the login JSON and then
 * asks for the user's profile.
 */
package app.profile;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResultListener extends ProfileFragment.LoginCallback {
    public final ProfileFragment fragment;

    public LoginResultListener(ProfileFragment fragment) {
        // LoginCallback is an inner class of ProfileFragment, so its constructor needs the
        // enclosing fragment, given by the qualified super call.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void parseLoginJson(JSONObject value) {
        if (value != null) {
            // The token is stored first because requestUserInfo only sends when the session is
            // valid.
            fragment.saveToken(value);
            ProfileFragment.requestUserInfo(fragment);
            return;
        }
        Intrinsics.checkNotNullParameter(value, "values");
        throw null;
    }
}
