// Stand-in for the calendar view's CalendarView (com.haibin.calendarview), which is not served: builds
// the week bar, month, week and year views the layout names and keeps the shown month and the
// selected day, reporting both to the app.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorsalin.perpetualcalendar.R;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called here, because the stub has no minimum or maximum date; the library calls it
         * for a day outside its range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Solar today = Solar.fromCalendar(java.util.Calendar.getInstance());
    // Sunday first (1), as the app's weekday arrays are; 2 would put Monday first, 7 Saturday.
    private final int weekStart = 1;
    private final WeekBar weekBar;
    private final MonthView monthView;
    private final WeekView weekView;
    private final YearView yearView;
    private int year = today.getYear();
    private int month = today.getMonth();
    Calendar selected = new Calendar(today, month, today);
    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        weekBar = build(a.getString(R.styleable.CalendarView_week_bar_view));
        monthView = build(a.getString(R.styleable.CalendarView_month_view));
        weekView = build(a.getString(R.styleable.CalendarView_week_view));
        yearView = build(a.getString(R.styleable.CalendarView_year_view));
        a.recycle();
        // The month view shows; the week and year views are built but stay hidden.
        weekView.setVisibility(GONE);
        yearView.setVisibility(GONE);
        addView(weekBar);
        addView(monthView);
        addView(weekView);
        addView(yearView);
        monthView.calendarView = weekView.calendarView = yearView.calendarView = this;
        yearView.weekStart = weekStart;
        weekBar.onWeekStartChange(weekStart);
        weekBar.onDateSelected(selected, weekStart, false);
        update();
    }

    @SuppressWarnings("unchecked")
    private <T> T build(String className) {
        try {
            // A view attribute missing from the layout makes this fail, while the library falls
            // back to its default views.
            return (T) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void scrollToCurrent() {
        select(new Calendar(today, today.getMonth(), today), false);
    }

    public void scrollToNext() {
        Solar next = Solar.fromYmd(year, month, 1).nextMonth(1);
        showMonth(next.getYear(), next.getMonth());
    }

    public void scrollToPre() {
        Solar pre = Solar.fromYmd(year, month, 1).nextMonth(-1);
        showMonth(pre.getYear(), pre.getMonth());
    }

    /** Selects the day, showing its month, and reports it. */
    void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        if (calendar.getYear() != year || calendar.getMonth() != month) {
            showMonth(calendar.getYear(), calendar.getMonth());
        } else {
            update();
        }
        // The same day as the shown month has it
        calendar = selected = monthView.items.get(monthView.items.indexOf(calendar));
        weekBar.onDateSelected(calendar, weekStart, isClick);
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        update();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /** Fills the views with the days of the shown month and of the selected day's week. */
    private void update() {
        monthView.items = yearView.items = days(Solar.fromYmd(year, month, 1), 42);
        weekView.items = days(Solar.fromYmd(selected.getYear(), selected.getMonth(), selected.getDay()), 7);
        yearView.year = year;
        yearView.month = month;
        monthView.invalidate();
        weekView.invalidate();
        yearView.invalidate();
    }

    /** count days from the start of the week that holds day. */
    private List<Calendar> days(Solar day, int count) {
        Solar start = day.next(-((day.getWeek() - weekStart + 8) % 7));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            days.add(new Calendar(start.next(i), month, today));
        }
        return days;
    }
}
