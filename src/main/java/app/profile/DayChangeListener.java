package app.profile;

import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.lorsalin.perpetualcalendar.R;

/**
 * Bound to the root view passed at construction.
 */
public final class DayChangeListener implements CalendarView.OnMonthChangeListener {
    public final View view;

    public DayChangeListener(View view) {
        this.view = view;
    }

    // Shows the month now in view as "YYYY年M月", as HomeFragment does for the first month
    @Override
    public void onMonthChange(int year, int month) {
        ((TextView) view.findViewById(R.id.titleView)).setText("" + year + "年" + month + "月");
    }
}
