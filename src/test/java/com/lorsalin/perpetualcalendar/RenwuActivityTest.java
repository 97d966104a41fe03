/*
 * Checks the task list screen, which reads each task's daily count from GoldManager preferences
 * keyed by task index, next to the day it was last counted. setUp seeds task 0 at 4 and task 1 at
 * 1 for today and grants the permissions the ad path asks for. It points HTTP at a local stub
 * server and waits until a reward video ad has loaded, because the video row needs one. Each test
 * then clicks rows and checks the count labels and the gold balance.
 */
package com.lorsalin.perpetualcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import ads.ResourceIds;
import app.http.client.HttpManager;
import app.util.GoldManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RenwuActivityTest {
    /**
     * The server is started before each test and stopped after it; the base URL that start returns
     * reaches HttpManager through a system property.
     */
    final StubServer server = new StubServer();
    RenwuActivity activity;

    @Before
    public void setUp() throws Exception {
        System.setProperty(HttpManager.REDIRECT_BASE, server.start());
        String today = GoldManager.dateFormat.format(new Date());
        // Clearing first keeps gold and counts from earlier tests out. The last-day strings are
        // set to today, so the screen shows the seeded values as today's counts: 4/6 and 1/2.
        GoldManager.prefs.edit().clear().putString("task_last_day0", today).putInt("task_count0", 4)
                .putString("task_last_day1", today).putInt("task_count1", 1).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        activity = Robolectric.buildActivity(RenwuActivity.class).setup().get();
        waitForAd();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(HttpManager.REDIRECT_BASE);
    }

    void waitForAd() throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds, and idles the main looper each round
        // so that callbacks posted by the ad load can run.
        for (int i = 0; i < 250 && activity.ttRewardVideoAd == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.ttRewardVideoAd);
    }

    String count(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTodaysCountsOtherTasksPayTwiceADayAndBackCloses() {
        // Task 8 has no seeded entry, so it starts at 0. The limit is 6 for task 0 and 2 for the
        // others.
        assertEquals("4/6", count(ResourceIds.size0));
        assertEquals("1/2", count(ResourceIds.size1));
        assertEquals("0/2", count(ResourceIds.size8));
        // Clicking row layou0 bumps task 1, not task 0: 1/2 becomes 2/2 and 100 gold is paid.
        activity.findViewById(ResourceIds.layou0).performClick();
        assertEquals("2/2", count(ResourceIds.size1));
        assertEquals(100, GoldManager.getGold());
        // A third completion shows 3/2, past the limit of two, and the gold stays at 100, so only
        // two completions a day pay.
        activity.findViewById(ResourceIds.layou0).performClick();
        assertEquals("3/2", count(ResourceIds.size1));
        assertEquals(100, GoldManager.getGold());

        activity.findViewById(ResourceIds.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theVideoRowPays1200UntilItsCountReachesSix() throws Exception {
        // The video row bumps task 0 from 4 to 5 and pays 1200. The looper is idled so the reward
        // callback lands before the checks.
        activity.findViewById(ResourceIds.layout8).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/6", count(ResourceIds.size0));
        assertEquals(1200, GoldManager.getGold());

        // A fresh ad has to load before the second play. At 6/6 the row no longer pays, so the
        // gold stays at 1200.
        waitForAd();
        activity.findViewById(ResourceIds.layout8).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6/6", count(ResourceIds.size0));
        assertEquals(1200, GoldManager.getGold());
    }
}
