/*
 * Robolectric tests of MainActivity with HTTP redirected to a StubServer and every requested
 * permission granted in start. open builds the activity and polls the looper until mineFragment
 * has a view, because the pages are created only after the permission callback. stop drives
 * whatever controller was last opened through pause, stop and destroy, then stops the server and
 * clears the property. The tests cover tab and pager sync, profile totals refreshing when
 * GoldManager.addGold runs, state saving before the pages exist followed by recreation, and logout
 * through EventBus.
 */
package com.lorsalin.perpetualcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.lorsalin.perpetualcalendar.model.LogoutEvent;
import com.lorsalin.perpetualcalendar.widget.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.http.client.HttpManager;
import app.util.GoldManager;
import app.util.LoginPrefs;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final StubServer server = new StubServer();
    /**
     * Kept so stop can tear down the activity a test ended on, including one made by recreate.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;
    /**
     * Cached so a test can deny the same permissions and grant them again.
     */
    String[] permissions;

    @Before
    public void start() throws Exception {
        System.setProperty(HttpManager.REDIRECT_BASE, server.start());
        Application app = RuntimeEnvironment.getApplication();
        permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty(HttpManager.REDIRECT_BASE);
    }

    // AndPermission answers from a background task; the pages exist once its callback has run setupViews.
    void open() throws InterruptedException {
        open(Robolectric.buildActivity(MainActivity.class).setup());
    }

    void open(ActivityController<MainActivity> controller) throws InterruptedException {
        this.controller = controller;
        activity = controller.get();
        // 250 rounds of 20 ms wait about 5 seconds; there is no assert here, so a timeout shows up
        // later as a null mineFragment or view.
        for (int i = 0; i < 250 && (activity.mineFragment == null || activity.mineFragment.getView() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    View profile(int id) {
        return activity.mineFragment.getView().findViewById(id);
    }

    @Test
    public void aTabTapMovesThePagerAndAPageChangeSelectsTheTab() throws Exception {
        open();
        CommonTabLayout tabs = activity.findViewById(R.id.homeTabLayout);
        NoScrollViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(3, tabs.getTabCount());
        assertEquals("我的", tabs.getTitleView(2).getText().toString());
        assertEquals(0, pager.getCurrentItem());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getCurrentTab());

        // Setting the pager directly moves the tab selection, showing the link works in both
        // directions.
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getCurrentTab());
    }

    @Test
    public void goldAddedRefreshesTheProfileTotals() throws Exception {
        // The balance of 0 gold shows as ¥0.00; after adding 50000, the total is 70000 + 50000 =
        // 120000 and the balance shows ¥1.00. The profile updates without being reopened.
        GoldManager.prefs.edit().putInt("gold_count", 0).putInt("gold_all_count", 70000).commit();
        open();
        assertEquals("¥0.00", ((TextView) profile(R.id.lastView)).getText().toString());

        GoldManager.addGold(50000);
        assertEquals("120000", ((TextView) profile(R.id.totalView)).getText().toString());
        assertEquals("¥1.00", ((TextView) profile(R.id.lastView)).getText().toString());
    }

    // Before the permissions are answered no page exists, yet the permission screen still makes
    // Main save its state; a later recreation finds the pages the FragmentManager kept.
    @Test
    public void savingBeforeThePagesExistAndRecreationKeepTheAttachedPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With permissions denied no page is created, yet the controller still pauses, stops and
        // saves state.
        shadowOf(app).denyPermissions(permissions);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().saveInstanceState(new Bundle());

        shadowOf(app).grantPermissions(permissions);
        // Two recreations with permissions granted must still leave exactly three fragments, with
        // the pages the FragmentManager kept reused rather than added again.
        open(controller.recreate());
        open(controller.recreate());
        assertTrue(activity.mineFragment.isAdded());
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void logoutClearsTheProfile() throws Exception {
        LoginPrefs.setUserName("小明");
        LoginPrefs.setUserImg(RuntimeEnvironment.getApplication().getCacheDir() + "/avatar.png");
        open();
        assertEquals(View.VISIBLE, profile(R.id.loginLayout).getVisibility());

        // The assertions follow post with no looper idle, so the logout handling must finish
        // during post itself.
        EventBus.getDefault().post(new LogoutEvent());
        assertEquals("", LoginPrefs.getUserName());
        assertEquals(View.VISIBLE, profile(R.id.loginOutBtn).getVisibility());
        assertEquals(View.INVISIBLE, profile(R.id.loginLayout).getVisibility());
    }
}
