/*
 * Robolectric tests of the home calendar page inside MainActivity, with the HTTP client pointed at
 * a local StubServer. start redirects HttpManager to the stub through a system property, grants
 * every requested permission and keeps the home fragment's view; stop undoes both, so nothing
 * leaks into the next test. The text, await and tapFirstDay helpers read labels, poll the main
 * looper until a condition holds, and tap the month grid. One test scrolls back to October 2023
 * and checks the details filled in for its first day. The other stops the server before tapping
 * and expects the network error toast.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.lorsalin.perpetualcalendar.MainActivity;
import com.lorsalin.perpetualcalendar.R;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import app.http.client.HttpManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    final StubServer server = new StubServer();
    View home;

    @Before
    public void start() throws Exception {
        System.setProperty(HttpManager.REDIRECT_BASE, server.start());
        Application app = RuntimeEnvironment.getApplication();
        // Every permission the package requests is granted before the activity is built, so setup
        // does not stop at a permission prompt and the home fragment has a view.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        home = Robolectric.buildActivity(MainActivity.class).setup().get().homeFragment.getView();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(HttpManager.REDIRECT_BASE);
    }

    String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Polls up to 250 times, 20 ms apart, draining the main looper each round, which is about 5
     * seconds; the final assert turns a timeout into a test failure instead of a silent pass.
     */
    static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    // Taps the first cell of the month grid.
    void tapFirstDay() {
        View month = ((CalendarView) home.findViewById(R.id.calendarView)).getChildAt(1);
        // A down and an up at the same point, both with zero times, make a tap rather than a drag,
        // so the grid treats it as a day selection.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void todayShowsAfterOpeningAndSelectingANationalHolidayFillsItsDetails() throws Exception {
        // Delayed posts from startup run before polling begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Lunar today = Solar.fromCalendar(Calendar.getInstance()).getLunar();
        // The expected label is built from today's date with the same lunar library, so the check
        // holds on any run date.
        await(() -> text(R.id.dayView).equals(today.getMonthInChinese() + "月" + today.getDayInChinese()));

        CalendarView calendar = home.findViewById(R.id.calendarView);
        // Steps back one month at a time; the cap of 600 months allows runs up to 50 years after
        // October 2023.
        for (int i = 0; i < 600 && !text(R.id.titleView).equals("2023年10月"); i++) {
            calendar.scrollToPre();
        }
        tapFirstDay(); // 2023-10-01 is a Sunday, the first cell
        // Waiting on text1 covers the round trip to the stub server that a day tap starts.
        await(() -> text(R.id.text1).equals("· 国庆节"));
        Lunar day = Solar.fromYmd(2023, 10, 1).getLunar();
        assertEquals("八月十七", text(R.id.dayView));
        assertEquals("第40周 周日", text(R.id.text4));
        assertEquals(String.join(" ", day.getDayYi()), text(R.id.text5));
        assertEquals(String.join(" ", day.getDayJi()), text(R.id.text6));
        assertEquals("天秤座 癸卯 (属兔)", text(R.id.text3));
        assertEquals("·", text(R.id.text2));
    }

    @Test
    public void aNetworkErrorShowsTheErrorToast() throws Exception {
        // With the server down, the request made by the tap fails, and only that failure path can
        // produce the toast.
        server.stop();
        tapFirstDay();
        await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }
}
