// Stand-in for the calendar view's YearView (com.haibin.calendarview), which is not served: a
// month of the year under its title and weekday row, drawn through the subclass hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

public abstract class YearView extends BaseView {

    protected int mMonthTextBaseLine;
    protected int mWeekTextBaseLine;
    protected final Paint mMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mWeekTextPaint = new Paint(mCurMonthLunarTextPaint);

    int year;
    int month;
    int weekStart;
    private final int monthHeight = (int) px(TypedValue.COMPLEX_UNIT_DIP, 28);
    private final int weekHeight = (int) px(TypedValue.COMPLEX_UNIT_DIP, 20);

    public YearView(Context context) {
        super(context, 32);
        top = monthHeight + weekHeight;
        mMonthTextPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 14));
        mMonthTextBaseLine = baseLine(mMonthTextPaint, monthHeight);
        mWeekTextBaseLine = baseLine(mWeekTextPaint, weekHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onDrawMonth(canvas, year, month, 0, 0, getWidth(), monthHeight);
        for (int i = 0; i < 7; i++) {
            // Columns start at the week start: 1 is Sunday, whose week index is 0.
            onDrawWeek(canvas, (weekStart - 1 + i) % 7, i * mItemWidth, monthHeight, mItemWidth, weekHeight);
        }
        super.onDraw(canvas);
    }

    @Override
    final void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if ((!isSelected || onDrawSelected(canvas, calendar, x, y, hasScheme)) && hasScheme) {
            onDrawScheme(canvas, calendar, x, y);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height);

    protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
