/*
 * Tests the two choices the settings screen stores. Picking a text size in the size dialog saves
 * it in SettingPrefs, finishes every open activity and restarts MainActivity and SettingActivity;
 * the reopened SettingActivity shows the smaller label and text. The logout row is shown only when
 * LoginPrefs holds a user, which the second test sets after opening MainActivity against a stub
 * server. Confirming the logout dialog clears the name and avatar and hides the row. setUp clears
 * both preference stores, so each test starts logged out at the default size.
 */
package com.lorsalin.perpetualcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ads.ResourceIds;
import app.http.client.HttpManager;
import app.util.LoginPrefs;
import app.util.SettingPrefs;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SettingPrefs.prefs.edit().clear().commit();
        LoginPrefs.prefs.edit().clear().commit();
    }

    static float textSize(SettingActivity activity) {
        // Reads the pixel size of the size label, so the rendering can be compared before and
        // after the change.
        return ((TextView) activity.findViewById(ResourceIds.sizeView)).getTextSize();
    }

    @Test
    public void choosingSmallSavesItFinishesTheStackAndReopensMainAndSettingInSmallText() {
        // A second instance is opened first to show that choosing a size also finishes activities
        // other than the one it was chosen in.
        SettingActivity first = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With cleared preferences, the size label shows the default middle size.
        assertEquals("中", ((TextView) setting.findViewById(ResourceIds.sizeView)).getText().toString());
        float middle = textSize(setting);

        setting.findViewById(ResourceIds.sizeLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // layout1 is the small option, and it stores 1 through SettingPrefs.
        dialog.findViewById(R.id.layout1).performClick();
        assertEquals(1, SettingPrefs.getTextSize());
        assertTrue(first.isFinishing());
        assertTrue(setting.isFinishing());
        Set<String> started = new HashSet<>();
        Intent intent = null;
        // Drains every started intent. The class names go into a set to check that exactly
        // MainActivity and SettingActivity were launched, and the SettingActivity intent is kept
        // so it can be replayed below.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
            intent = next.getComponent().getClassName().equals(SettingActivity.class.getName()) ? next : intent;
        }
        assertEquals(new HashSet<>(Arrays.asList(MainActivity.class.getName(), SettingActivity.class.getName())), started);

        // Building from the captured intent reproduces the relaunch, so its label and text size
        // must reflect the stored choice.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        assertEquals("小", ((TextView) reopened.findViewById(ResourceIds.sizeView)).getText().toString());
        assertTrue(textSize(reopened) < middle);
    }

    @Test
    public void theLogoutDialogIsOfferedOnlyWhenLoggedInAndLogoutClearsTheProfile() throws Exception {
        SettingActivity loggedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The row is INVISIBLE rather than GONE, so it keeps its space while the user is logged
        // out.
        assertEquals(View.INVISIBLE, loggedOut.findViewById(ResourceIds.bottomBtn).getVisibility());

        StubServer server = new StubServer();
        System.setProperty(HttpManager.REDIRECT_BASE, server.start());
        ActivityController<MainActivity> main = null;
        try {
            // Grants every permission the app's manifest requests, read back through the
            // PackageManager.
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            // MainActivity must be running, with its mine fragment created, before the logout. The
            // controller is kept so finally can destroy it.
            main = Robolectric.buildActivity(MainActivity.class).setup();
            assertNotNull(main.get().mineFragment);
            // Storing a name and an avatar is what makes SettingActivity treat the user as logged
            // in.
            LoginPrefs.setUserName("小明");
            LoginPrefs.setUserImg("http://example.com/avatar.png");

            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            View logout = setting.findViewById(ResourceIds.bottomBtn);
            assertEquals(View.VISIBLE, logout.getVisibility());
            logout.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.sureBtn).performClick();
            // Idles the main looper so that work posted by the confirm button, including the
            // toast, runs before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
            assertEquals(View.INVISIBLE, logout.getVisibility());
            assertEquals("", LoginPrefs.getUserName());
            assertEquals("", LoginPrefs.getUserImg());
        } finally {
            // main stays null if setup threw, so only an activity that was actually built gets
            // destroyed.
            if (main != null) {
                main.destroy();
            }
            server.stop();
            System.clearProperty(HttpManager.REDIRECT_BASE);
        }
    }
}
