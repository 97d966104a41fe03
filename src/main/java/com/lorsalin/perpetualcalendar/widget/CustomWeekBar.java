/*
 * Week header row whose labels come from a string array and whose highlighted child follows the
 * selected date.
 */
package com.lorsalin.perpetualcalendar.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.WeekBar;
import com.lorsalin.perpetualcalendar.R;

import app.util.AppUtils;

import com.haibin.calendarview.Calendar;

public class  CustomWeekBar extends WeekBar {

    public int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundResource(R.drawable.sign_in_layout_main_bg);
        setPadding(AppUtils.dpToPx(10), 0, AppUtils.dpToPx(10), 0);

    }

    @Override
    public void onDateSelected(Calendar calendar, int index, boolean isClick) {
        // selectedIndex starts at 0, so the first call clears child 0 before the new child is
        // marked.
        getChildAt(selectedIndex).setSelected(false);
        // getViewIndexByCalendar turns the date into the child position used here, replacing the
        // passed index.
        index = getViewIndexByCalendar(calendar, index);
        getChildAt(index).setSelected(true);
        selectedIndex = index;
    }


    /**
     * Sets the week labels according to the first day of the week.
     */
    @Override
    public void onWeekStartChange(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            String[] weeks = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
            // Index 1 keeps the array order. Index 2 shifts it left by one, so child 0 shows
            // weeks[1] and child 6 shows weeks[0]. Any other value shifts it right, so child 0
            // shows weeks[6]. The array needs seven entries and the bar at most seven children.
            if (index == 1) {

                tv.setText(weeks[i]);
            } else if (index == 2) {
                if (i == 6) {
                    tv.setText(weeks[0]);
                } else {
                    tv.setText(weeks[i + 1]);
                }
            } else {
                if (i == 0) {
                    tv.setText(weeks[6]);
                } else {
                    tv.setText(weeks[i - 1]);
                }
            }
        }
    }
}
