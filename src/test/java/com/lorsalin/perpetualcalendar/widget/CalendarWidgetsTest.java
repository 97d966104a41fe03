/*
 * Tests the custom calendar widgets inside the home fragment's CalendarView, drawn onto a legacy
 * Robolectric canvas that records text and circle calls. start points HTTP at a stub server,
 * grants permissions, opens MainActivity and reads today's date from the calendar. One test picks
 * a day by touch and checks the month grid's 42 cells, its circles and the week-bar highlight. The
 * others check the week-bar labels for different week starts, the leap-year mark in the year view,
 * and a title that follows a swipe to the next month and returns to today on tap.
 */
package com.lorsalin.perpetualcalendar.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.lorsalin.perpetualcalendar.MainActivity;
import com.lorsalin.perpetualcalendar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.time.LocalDate;

import app.http.client.HttpManager;
import stubserver.StubServer;

// The legacy canvas records what the widgets draw.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetsTest {
    final StubServer server = new StubServer();
    /**
     * Today as the calendar itself reports it, so the tests agree with the calendar's clock.
     */
    LocalDate today;
    View home;
    CalendarView calendar;

    @Before
    public void start() throws Exception {
        System.setProperty(HttpManager.REDIRECT_BASE, server.start());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        home = Robolectric.buildActivity(MainActivity.class).setup().get().homeFragment.getView();
        calendar = home.findViewById(R.id.calendarView);
        today = LocalDate.of(calendar.getCurYear(), calendar.getCurMonth(), calendar.getCurDay());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(HttpManager.REDIRECT_BASE);
    }

    /**
     * Sends a down and then an up at the same y. Different x values make a horizontal swipe, and
     * equal ones make a tap.
     */
    static void touch(View view, float downX, float upX, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, downX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, upX, y, 0));
    }

    static ShadowLegacyCanvas draw(View view) {
        // Draws into a bitmap the size of the view, and the legacy canvas shadow keeps the drawing
        // history for inspection.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return Shadow.extract(canvas);
    }

    static String labels(CustomWeekBar bar) {
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            labels.append(((TextView) bar.getChildAt(i)).getText());
        }
        return labels.toString();
    }

    @Test
    public void theMonthGridDrawsEveryDayWithTheCircleOnTheSelectedDayAndTheWeekBarMarksItsWeekday() {
        // The casts assume child 0 is the week bar and child 1 is the month view.
        CustomMonthView month = (CustomMonthView) calendar.getChildAt(1);
        CustomWeekBar bar = (CustomWeekBar) calendar.getChildAt(0);
        // Each cell is one seventh of the width and one sixth of the height, so the grid has six
        // rows of seven days.
        int width = month.getWidth() / 7;
        int height = month.getHeight() / 6;
        LocalDate first = today.withDayOfMonth(1);
        // DayOfWeek values run from Monday as 1 to Sunday as 7, so % 7 gives the days since
        // Sunday. For example, a month that starts on Wednesday (3) makes the grid begin three
        // days earlier, on Sunday.
        LocalDate start = first.minusDays(first.getDayOfWeek().getValue() % 7);
        // Picks a day next to today in the same month: the day before, or the 2nd when today is
        // the 1st.
        LocalDate selected = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.minusDays(1);
        int cell = (int) (selected.toEpochDay() - start.toEpochDay());
        // Taps the centre of that cell; cell 10, for example, is column 3 of row 1.
        touch(month, cell % 7 * width + width / 2f, cell % 7 * width + width / 2f, cell / 7 * height + height / 2f);

        ShadowLegacyCanvas canvas = draw(month);
        // There are 84 texts for 42 cells because each cell draws two, and the day number is the
        // even-indexed one.
        assertEquals(84, canvas.getTextHistoryCount());
        for (int i = 0; i < 42; i++) {
            LocalDate day = start.plusDays(i);
            ShadowCanvas.TextHistoryEvent number = canvas.getDrawnTextEvent(2 * i);
            assertEquals(day.toString(), String.valueOf(day.getDayOfMonth()), number.text);
            assertEquals(day.toString(), i % 7 * width + width / 2, (int) number.x);
            // Today and the selected day use their own colours. Other days use one colour inside
            // the current month and another outside it.
            if (!day.equals(today) && !day.equals(selected)) {
                assertEquals(day.toString(), day.getMonth() == today.getMonth() ? 0xffffffff : 0xff89cdf9, number.paint.getColor());
            }
        }
        assertEquals(2, canvas.getCirclePaintHistoryCount());
        int todayCell = (int) (today.toEpochDay() - start.toEpochDay());
        for (int i = 0; i < 2; i++) {
            ShadowCanvas.CirclePaintHistoryEvent circle = canvas.getDrawnCircle(i);
            // Two circles are drawn: the one using selectedCirclePaint sits on today, and the
            // other sits on the tapped cell. Only the tapped cell's paint carries a blur mask.
            int at = circle.paint == month.selectedCirclePaint ? todayCell : cell;
            assertEquals(at % 7 * width + width / 2, (int) circle.centerX);
            assertEquals(at / 7 * height + height / 2, (int) circle.centerY);
            assertEquals(month.circleRadius, (int) circle.radius);
            assertEquals(at == cell, circle.paint.getMaskFilter() instanceof BlurMaskFilter);
        }
        assertTrue(month.circleRadius > 0);

        // This is the Sunday-first index of the selected day's weekday, and only that label in the
        // bar is selected.
        int weekday = selected.getDayOfWeek().getValue() % 7;
        for (int i = 0; i < 7; i++) {
            assertEquals(i == weekday, bar.getChildAt(i).isSelected());
        }
    }

    @Test
    public void theWeekBarLabelsFollowTheWeekStart() {
        CustomWeekBar bar = (CustomWeekBar) calendar.getChildAt(0);
        assertEquals("日一二三四五六", labels(bar));
        // A week start of 2 begins the labels on Monday and a week start of 7 begins them on
        // Saturday, so the labels rotate to match.
        bar.onWeekStartChange(2);
        assertEquals("一二三四五六日", labels(bar));
        bar.onWeekStartChange(7);
        assertEquals("六日一二三四五", labels(bar));
    }

    @Test
    public void theYearViewMarksLeapFebruariesOnly() {
        CustomYearView year = (CustomYearView) calendar.getChildAt(3);
        // Each row holds a year, a month and whether a mark is expected. February 2024 and
        // February 2000 are leap months; 1900 is not, because it divides by 100 but not by 400;
        // March never gets the mark.
        int[][] cases = {{2024, 2, 1}, {2000, 2, 1}, {1900, 2, 0}, {2024, 3, 0}};
        for (int[] c : cases) {
            Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
            year.onDrawMonth(canvas, c[0], c[1], 0, 0, 100, 40);
            ShadowLegacyCanvas drawn = Shadow.extract(canvas);
            assertEquals(c[1] + "月", drawn.getDrawnTextEvent(0).text);
            // One text is drawn for the month name, plus one for the mark when it applies.
            assertEquals(c[0] + "-" + c[1], 1 + c[2], drawn.getTextHistoryCount());
            if (c[2] == 1) {
                assertEquals("闰年", drawn.getDrawnTextEvent(1).text);
            }
        }
    }

    @Test
    public void theTitleFollowsTheMonthAndATapOnItReturnsToToday() {
        TextView title = home.findViewById(R.id.titleView);
        String now = today.getYear() + "年" + today.getMonthValue() + "月";
        assertEquals(now, title.getText().toString());
        View month = calendar.getChildAt(1);
        // Swiping from 90% to 10% of the width moves the calendar to the next month.
        touch(month, month.getWidth() * 0.9f, month.getWidth() * 0.1f, 20);
        LocalDate next = today.plusMonths(1);
        assertEquals(next.getYear() + "年" + next.getMonthValue() + "月", title.getText().toString());
        // Tapping the title jumps back to today's month.
        title.performClick();
        assertEquals(now, title.getText().toString());
    }
}
