/*
 * Runnable that reads the date the calendarView inside the given view points at and passes it to
 * HomeFragment.Companion.setHoliday as one eight-digit year, month and day string.
 */
package app.profile;

import android.view.View;

import com.haibin.calendarview.CalendarView;
import com.lorsalin.perpetualcalendar.R;

import kotlin.jvm.internal.Intrinsics;

public final class DateKeyTask implements Runnable {
    public final View view;
    public final HomeFragment fragment;

    // Builds the yyyyMMdd key of the calendar's current date, padding month and day to two digits
    @Override
    public final void run() {
        CalendarView calendarView = (CalendarView) view.findViewById(R.id.calendarView);
        Intrinsics.checkExpressionValueIsNotNull(calendarView, "calendarView");
        String month = String.valueOf(calendarView.getCurMonth());
        // Only one-digit values get the leading zero, e.g. month 3 becomes "03" while month 12
        // stays "12", so the month part is always two digits.
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = String.valueOf(calendarView.getCurDay());
        if (day.length() == 1) {
            day = "0" + day;
        }
        HomeFragment.Companion.setHoliday(fragment, String.valueOf(calendarView.getCurYear()) + month + day);
    }

    public DateKeyTask(View view, HomeFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
