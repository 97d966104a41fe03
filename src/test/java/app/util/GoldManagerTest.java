/*
 * Robolectric tests of GoldManager's day-based counters kept in its SharedPreferences. Each test
 * back-dates a "last day" key and then checks how the sign-in streak, the daily welfare count and
 * the per-task counts react to a new day.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class GoldManagerTest {
    /**
     * Formats with GoldManager's own dateFormat, so the stored string has the exact form
     * GoldManager compares against; day(-1) is yesterday.
     */
    static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return GoldManager.dateFormat.format(calendar.getTime());
    }

    @Test
    public void signingAfterYesterdayContinuesTheStreakAndAGapRestartsIt() {
        // A streak of 3 last signed yesterday becomes 4, and a second sign on the same day is
        // refused.
        GoldManager.prefs.edit().putString("sign_last_day", day(-1)).putInt("sign_day", 3).commit();
        assertTrue(GoldManager.canSignToday());
        GoldManager.sign();
        assertEquals(4, GoldManager.getSignDay());
        assertFalse(GoldManager.canSignToday());

        // A last sign two days back breaks the streak, so the next sign restarts the count at 1.
        GoldManager.prefs.edit().putString("sign_last_day", day(-2)).commit();
        GoldManager.sign();
        assertEquals(1, GoldManager.getSignDay());
    }

    @Test
    public void welfareCountIsSixOnANewDayAndConsumingLowersIt() {
        GoldManager.prefs.edit().putString("fuli_last_day", day(-1)).putInt("fuli_count", 0).commit();
        assertEquals(6, GoldManager.getDailyWelfareCount());
        GoldManager.consumeWelfare();
        assertEquals(5, GoldManager.getDailyWelfareCount());
    }

    @Test
    public void taskCountsResetOnANewDayAndOnlyOtherTasksPayTwice() {
        // A count of 2 dated yesterday reads as 0 today; three completions then give 3 and a gold
        // balance of 200.
        GoldManager.prefs.edit().putString("task_last_day3", day(-1)).putInt("task_count3", 2).commit();
        assertEquals(0, GoldManager.getTaskCount(3));
        for (int i = 0; i < 3; i++) {
            GoldManager.completeTask(3);
        }
        assertEquals(3, GoldManager.getTaskCount(3));
        assertEquals(200, GoldManager.getGold());

        GoldManager.getTaskCount(0);
        GoldManager.completeTask(0);
        assertEquals(1, GoldManager.getTaskCount(0));
        assertEquals(200, GoldManager.getTotalGold());
    }
}
