/*
 * Tests the daily sign-in screen, whose reward grows with the consecutive-day count stored in
 * GoldManager preferences. Each test points HTTP at a stub server and clears the gold store. It
 * then opens the screen through open, which waits for the reward video ad that the double-reward
 * dialog uses. Signing in pays and shows a dialog whose video button pays the same amount again. A
 * second sign-in on the same day changes nothing.
 */
package com.lorsalin.perpetualcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import ads.ResourceIds;
import app.http.client.HttpManager;
import app.util.GoldManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty(HttpManager.REDIRECT_BASE, server.start());
        GoldManager.prefs.edit().clear().commit();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(HttpManager.REDIRECT_BASE);
    }

    /**
     * Sets the activity up and polls up to 250 times at 20 ms, idling the main looper each round,
     * until ttRewardVideoAd is set. It fails if the ad never loads.
     */
    static SignInActivity open() throws Exception {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        for (int i = 0; i < 250 && activity.ttRewardVideoAd == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.ttRewardVideoAd);
        return activity;
    }

    static String text(SignInActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstSignPays100AndTheDoubleRewardClosePaysAgain() throws Exception {
        SignInActivity activity = open();
        assertEquals("签到", text(activity, ResourceIds.signInBtn));
        activity.findViewById(ResourceIds.signInBtn).performClick();
        // With no stored history the streak is day 1, and it pays 100.
        assertEquals(100, GoldManager.getGold());
        assertEquals("1", text(activity, ResourceIds.signInDays));
        assertEquals("已签到", text(activity, ResourceIds.signInBtn));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView button = dialog.findViewById(R.id.lockBtn);
        assertEquals("看视频金币奖励翻倍", button.getText().toString());
        // Finishing the video closes the dialog and pays the day's reward again: 100 + 100 = 200.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(200, GoldManager.getGold());
    }

    @Test
    public void theFourthConsecutiveDayPays400AndSignedTodayShowsSigned() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Storing yesterday as the last sign-in with a streak of 3 makes today the fourth
        // consecutive day.
        GoldManager.prefs.edit().putString("sign_last_day", GoldManager.dateFormat.format(yesterday.getTime()))
                .putInt("sign_day", 3).commit();
        SignInActivity activity = open();
        assertEquals("3", text(activity, ResourceIds.signInDays));
        activity.findViewById(ResourceIds.signInBtn).performClick();
        // Day 4 pays 400, matching 100 × 4, just as day 1 paid 100.
        assertEquals(400, GoldManager.getGold());
        assertEquals("4", text(activity, ResourceIds.signInDays));
        // The dialog is dismissed without watching the video, so no doubled reward is paid.
        ShadowDialog.getLatestDialog().dismiss();

        // A fresh screen opened the same day finds today's sign-in and shows the signed label.
        // Clicking again leaves both the gold and the streak unchanged.
        SignInActivity again = open();
        assertEquals("已签到", text(again, ResourceIds.signInBtn));
        again.findViewById(ResourceIds.signInBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(400, GoldManager.getGold());
        assertEquals(4, GoldManager.getSignDay());
    }
}
