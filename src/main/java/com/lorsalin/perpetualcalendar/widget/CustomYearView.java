package com.lorsalin.perpetualcalendar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.YearView;
import com.lorsalin.perpetualcalendar.R;

import com.haibin.calendarview.Calendar;

/**
 * Year overview that draws month titles, with a 闰年 mark on leap Februaries, plus weekday labels
 * and day numbers.
 */
public class CustomYearView extends YearView {

    // Paint for the 闰年 mark
    public Paint leapYearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Horizontal offset of the month label
    public int monthOffset;

    public CustomYearView(Context context) {
        super(context);

        monthOffset = dipToPx(context, 3);
        leapYearPaint.setTextSize(dipToPx(context, 12));
        leapYearPaint.setColor(0xffd1d1d1);
        leapYearPaint.setAntiAlias(true);
        leapYearPaint.setFakeBoldText(true);
    }


    /**
     * Draws the month label and, for February of a leap year, the 闰年 mark next to it.
     */
    @Override
    public void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int item_height) {
        // month is 1-based, so month 1 reads index 0.
        String monthStr = getContext().getResources().getStringArray(R.array.month_string_array)[month - 1];
        canvas.drawText(monthStr, x + mItemWidth / 2 - monthOffset, y + mMonthTextBaseLine, mMonthTextPaint);

        // Gregorian leap rule: 2024 and 2000 qualify, while 1900 does not.
        if (2 == month && ((year % 4 == 0) && (year %100 != 0) || (year % 400 == 0))) {
            float textWidth = mMonthTextPaint.measureText(monthStr);
            // The mark starts 6dp after the month text, measured with the same paint mMonthTextPaint that drew
            // it.
            canvas.drawText("闰年", x + mItemWidth / 2 - monthOffset + textWidth + dipToPx(getContext(), 6), y + mMonthTextBaseLine, leapYearPaint);
        }
    }


    /**
     * Draw the week
     */
    @Override
    public void onDrawWeek(Canvas canvas, int weekIndex, int x, int y, int width, int itemHeight) {
        // weekIndex indexes the array directly, so it must fall within the array's length.
        String weekStr = getContext().getResources().getStringArray(R.array.year_view_week_string_array)[weekIndex];
        canvas.drawText(weekStr, x + width / 2, y + mWeekTextBaseLine, mWeekTextPaint);
    }


    /**
     * Draws the circle behind the selected day.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The radius is 5/8 of the smaller side after integer division: a smaller side of 40 gives
        // 25, and so does 43.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2,
                Math.min(mItemWidth, mItemHeight) / 8 * 5
                , mSelectedPaint);
        return true;
    }


    /**
     * Left empty, so the year view draws no scheme marks.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    /**
     * Draws the day text.
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        int cx = x + mItemWidth / 2;
        int cy = y + mTextBaseLine;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    hasScheme ? mSchemeTextPaint : mSelectTextPaint);

        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mCurMonthTextPaint);
        }
    }


    /**
     * dp to px
     *
     * @return  px int value
     */
    public static int dipToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

}
