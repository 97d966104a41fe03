// Stand-in for the calendar view's Calendar (com.haibin.calendarview), which is not served: one day
// of the grid, its lunar text and solar term from cn.6tail:lunar.
package com.haibin.calendarview;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * Immutable here, whereas the library's Calendar has a public constructor and setters such as
 * setScheme.
 */
public final class Calendar {

    private final int year;
    private final int month;
    private final int day;
    private final int week;
    private final boolean currentMonth;
    private final boolean currentDay;
    private final String lunar;
    private final String solarTerm;
    // Nothing in the app marks days, so no day has a scheme.
    private final String scheme = "";
    private final int schemeColor = 0;

    /** A day of the grid that shows shownMonth, seen on the day today. */
    Calendar(Solar solar, int shownMonth, Solar today) {
        year = solar.getYear();
        month = solar.getMonth();
        day = solar.getDay();
        week = solar.getWeek();
        currentMonth = month == shownMonth;
        currentDay = solar.toYmd().equals(today.toYmd());
        Lunar date = solar.getLunar();
        solarTerm = date.getJieQi();
        // A solar term shows in place of the lunar day; the first lunar day shows the month.
        lunar = !solarTerm.isEmpty() ? solarTerm
                : date.getDay() == 1 ? date.getMonthInChinese() + "月" : date.getDayInChinese();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Day of the week, 0 for Sunday. */
    public int getWeek() {
        return week;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public String getLunar() {
        return lunar;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public boolean isWeekend() {
        return week == 0 || week == 6;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).year == year && ((Calendar) o).month == month && ((Calendar) o).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }
}
