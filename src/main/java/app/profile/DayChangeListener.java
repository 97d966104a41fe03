package app.profile;

import android.view.View;

import com.haibin.calendarview.CalendarView;

/**
 * Bound to the root view passed at construction.
 */
public final class DayChangeListener implements CalendarView.g_2 {
    public final View view;

    public DayChangeListener(View view) {
        this.view = view;
    }
}
