package app.profile;

import android.os.Message;

import f.b.b.e_2;

/**
 * Sends user-info responses to the fragment's handler. Errors and cancel do nothing, but a null
 * error or response throws.
 */
public final class UserInfoListener implements e.q.c.b_2 {
    public final ProfileFragment p;

    @Override
    public void a(e.q.c.d_2 e) {
        if (e != null) {
        } else {
            e_2.a("e");
            throw null;
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void a(Object response) {
        if (response != null) {
            Message msg = new Message();
            msg.obj = response;
            // The handler receives the response as obj, tagged with what 0.
            msg.what = 0;
            p.handler.sendMessage(msg);
            return;
        }
        e_2.a("response");
        throw null;
    }

    public UserInfoListener(ProfileFragment profileFragment) {
        this.p = profileFragment;
    }
}
