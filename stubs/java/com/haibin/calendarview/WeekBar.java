// Stand-in for the calendar view's WeekBar (com.haibin.calendarview), which is not served: the
// weekday header row, told the week start and each selected day.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
    }

    /** The bar's index of the day's weekday: week start 1 puts Sunday first, 2 Monday, 7 Saturday. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        return (calendar.getWeek() - weekStart + 8) % 7;
    }
}
