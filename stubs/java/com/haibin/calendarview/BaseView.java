// Stand-in for the calendar view (com.haibin.calendarview), which is not served: what MonthView,
// WeekView and YearView share, a grid of days seven wide, the paints their hooks draw with, and the
// touch that selects a day or swipes a month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

abstract class BaseView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    protected int mTextBaseLine;

    /**
     * Text sizes and colours are fixed here, while the library takes them from the CalendarView's
     * layout attributes.
     */
    protected final Paint mCurMonthTextPaint = textPaint(16, 0xff333333);
    protected final Paint mOtherMonthTextPaint = textPaint(16, 0xffe1e1e1);
    protected final Paint mCurMonthLunarTextPaint = textPaint(10, 0xff999999);
    protected final Paint mSelectedLunarTextPaint = textPaint(10, 0xffffffff);
    protected final Paint mOtherMonthLunarTextPaint = textPaint(10, 0xffe1e1e1);
    protected final Paint mSchemeLunarTextPaint = textPaint(10, 0xff999999);
    protected final Paint mSchemeTextPaint = textPaint(16, 0xff333333);
    protected final Paint mSelectTextPaint = textPaint(16, 0xffffffff);
    protected final Paint mCurDayTextPaint = textPaint(16, 0xff2196f3);
    protected final Paint mCurDayLunarTextPaint = textPaint(10, 0xff2196f3);
    protected final Paint mSelectedPaint = textPaint(0, 0xffff9800);

    CalendarView calendarView;
    List<Calendar> items = Collections.emptyList();
    // Height of what the view draws above its grid of days.
    int top;
    private float downX;

    BaseView(Context context, int itemHeightDp) {
        super(context);
        mItemHeight = (int) px(TypedValue.COMPLEX_UNIT_DIP, itemHeightDp);
        mTextBaseLine = baseLine(mCurMonthTextPaint, mItemHeight);
    }

    final float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private Paint textPaint(int sp, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, sp));
        paint.setColor(color);
        return paint;
    }

    /** The baseline that centres the paint's text in a row of the given height. */
    static int baseLine(Paint paint, int height) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) (height / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2);
    }

    protected boolean isSelected(Calendar calendar) {
        return calendar.equals(calendarView.selected);
    }

    protected void onPreviewHook() {
    }

    /** Draws one day through the subclass hooks. */
    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), top + (items.size() + 6) / 7 * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            drawDay(canvas, calendar, i % 7 * mItemWidth, top + i / 7 * mItemHeight,
                    !TextUtils.isEmpty(calendar.getScheme()), isSelected(calendar));
        }
    }

    /** A tap selects the day under it; a horizontal swipe of a fifth of the width moves a month. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // The library moves between months with a paging view that slides; here the month
            // changes at once, on release, with no slide.
            if (dx < -getWidth() / 5f) {
                calendarView.scrollToNext();
            } else if (dx > getWidth() / 5f) {
                calendarView.scrollToPre();
            } else if (mItemWidth > 0 && event.getY() >= top) {
                int index = (int) (event.getY() - top) / mItemHeight * 7 + (int) event.getX() / mItemWidth;
                if (index < items.size()) {
                    calendarView.select(items.get(index), true);
                }
            }
        }
        return true;
    }
}
