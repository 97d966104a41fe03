/*
 * Robolectric tests of ProfileFragment's QQ login, hosted in a bare FragmentActivity. open clears
 * the stored user name and avatar through LoginPrefs, then adds the fragment with commitNow so its
 * view exists as soon as open returns. Tencent.setAccount chooses the answer the login receives: a
 * full account, null, or an empty JSON object. noAccount resets that answer after every test so it
 * does not carry over. tapLogin clicks the button and drains the main looper, so the callback's UI
 * updates are finished before the assertions run.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.lorsalin.perpetualcalendar.R;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.LoginPrefs;

@RunWith(RobolectricTestRunner.class)
public class QqLoginTest {
    ProfileFragment fragment;

    @Before
    public void open() {
        LoginPrefs.setUserName("");
        LoginPrefs.setUserImg("");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new ProfileFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void noAccount() {
        Tencent.setAccount(null);
    }

    View view(int id) {
        return fragment.getView().findViewById(id);
    }

    void tapLogin() {
        view(R.id.loginBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginWithAnAccountStoresTheTokenAndShowsTheUser() throws Exception {
        String avatar = fragment.getActivity().getCacheDir() + "/qq.png";
        // expires_in is given as a string of seconds: 7776000 / 86400 is 90 days, so the session
        // counts as valid.
        Tencent.setAccount(new JSONObject().put("access_token", "tok1").put("expires_in", "7776000")
                .put("openid", "oid1").put("nickname", "小明").put("figureurl_qq_2", avatar));
        tapLogin();
        assertTrue(fragment.tencent.isSessionValid());
        assertEquals("tok1", fragment.tencent.getQQToken().getAccessToken());
        assertEquals("oid1", fragment.tencent.getQQToken().getOpenId());
        assertEquals("小明", LoginPrefs.getUserName());
        assertEquals(avatar, LoginPrefs.getUserImg());
        // When logged in, the user layout is visible and the login-out button is hidden; the
        // no-account test expects the reverse.
        assertEquals(View.VISIBLE, view(R.id.loginLayout).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.loginOutBtn).getVisibility());
        assertEquals("小明", ((TextView) view(R.id.nameView)).getText().toString());
        // The avatar file need not exist; a Glide Request in the view's tag shows that a load of
        // the stored path was started.
        assertTrue(view(R.id.touxiangView).getTag() instanceof Request);
    }

    @Test
    public void loginWithNoAccountStoresNothing() {
        tapLogin();
        assertFalse(fragment.tencent.isSessionValid());
        assertEquals("", LoginPrefs.getUserName());
        assertEquals(View.VISIBLE, view(R.id.loginOutBtn).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.loginLayout).getVisibility());
        // With no account set, login ends on the cancel path, whose toast is checked verbatim, and
        // nothing is stored.
        assertEquals("onCancel: ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyAnswerShowsTheLoginFailedDialog() {
        // An empty object, unlike null, reaches the answer handler and takes the failure path that
        // shows the dialog.
        Tencent.setAccount(new JSONObject());
        tapLogin();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录失败", shadowOf(dialog).getTitle().toString());
        assertEquals("返回为空", shadowOf(dialog).getMessage().toString());
        assertFalse(fragment.tencent.isSessionValid());
        assertEquals("", LoginPrefs.getUserName());
    }
}
