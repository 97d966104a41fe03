package com.lorsalin.perpetualcalendar.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.MonthView;

import com.haibin.calendarview.Calendar;

/**
 * Month grid cell renderer. Badge, dot and spacing sizes are fixed in dp at construction, while
 * circleRadius is recomputed in onPreviewHook() from the cell sizes mItemWidth and mItemHeight.
 */
public class CustomMonthView extends MonthView {

    public int circleRadius;

    public Paint schemeTextPaint = new Paint();
    public Paint schemeHintPaint = new Paint();

    public Paint dotPaint = new Paint();
    public Paint selectedCirclePaint = new Paint();
    public Paint selectedTextPaint = new Paint();

    // Radius of the scheme badge in the upper right corner of the cell
    public float badgeRadius;
    public int dotSpacing;
    // The radius of the point of scheme
    public float dotRadius;
    public float textBaseline;


    public CustomMonthView(Context context) {
        super(context);
        schemeTextPaint.setTextSize(dipToPx(context, 8));
        schemeTextPaint.setColor(0xffffffff);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        schemeHintPaint.setColor(0xffffffff);
        schemeHintPaint.setAntiAlias(true);
        schemeHintPaint.setTextAlign(Paint.Align.CENTER);

        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setStyle(Paint.Style.FILL);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setFakeBoldText(true);
        selectedTextPaint.setColor(0xffffffff);

        selectedCirclePaint.setAntiAlias(true);
        selectedCirclePaint.setStyle(Paint.Style.FILL);
        selectedCirclePaint.setColor(0xffffffff);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xffff0000);

        badgeRadius = dipToPx(getContext(), 7);
        dotSpacing = dipToPx(getContext(), 3);
        dotRadius = dipToPx(context, 2);
        Paint.FontMetrics metrics = selectedTextPaint.getFontMetrics();
        // Half the font height less the descent, plus 1dp, puts the badge text roughly level with
        // the badge circle centre, which sits badgeRadius below dotSpacing.
        textBaseline = badgeRadius + (metrics.bottom - metrics.top) / 2 - metrics.descent + dipToPx(getContext(), 1);

        // Software layers so the blur mask filters take effect
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, selectedTextPaint);
        selectedTextPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Draws the circle behind the selected day.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(mItemWidth / 2 + x, mItemHeight / 2 + y, circleRadius, this.mSelectedPaint);
        return true;
    }

    @Override
    public void onPreviewHook() {
        schemeHintPaint.setTextSize(this.mCurMonthLunarTextPaint.getTextSize());
        // The integer division runs first, so the radius drops in steps of 5: a smaller side of
        // 110 gives 50, and 100 gives 45.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    /**
     * Draws the scheme dot at the bottom of the cell.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        if (isSelected(calendar)) {
            dotPaint.setColor(0xffffffff);
        } else {
            dotPaint.setColor(0xff888888);
        }

        // Centred horizontally, three dotSpacing above the cell bottom. At density 2, dotSpacing
        // is 6, so the dot sits 18px up.
        canvas.drawCircle(mItemWidth / 2 + x, y + mItemHeight - 3 * dotSpacing, dotRadius, dotPaint);
    }

    /**
     * Draws the day text, choosing text colors by current day, current month and scheme.
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The day number baseline is top + mTextBaseLine, a sixth of the cell height above y + mTextBaseLine. The second
        // line sits at y + mTextBaseLine + mItemHeight/10, so with mItemHeight = 120 these are y + mTextBaseLine - 20 and y + mTextBaseLine + 12.
        int top = y - mItemHeight / 6;

        // Skipped for the selected cell, whose circle comes from the selected-draw override.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, selectedCirclePaint);
        }
        // Scheme badge in the upper right corner
        if (hasScheme) {
            // The centre sits dotSpacing + badgeRadius/2 in from the right edge and dotSpacing +
            // badgeRadius down from the top.
            canvas.drawCircle(x + mItemWidth - dotSpacing - badgeRadius / 2, y + dotSpacing + badgeRadius , badgeRadius, selectedTextPaint);
            schemeTextPaint.setColor(calendar.getSchemeColor());
            // schemeTextPaint keeps the default left alignment, so this x is where the badge text
            // starts, badgeRadius/2 left of the badge centre.
            canvas.drawText(calendar.getScheme(), x + mItemWidth - dotSpacing - badgeRadius, y + dotSpacing + textBaseline, schemeTextPaint);
        }

        //Draw and set the color of the date text
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xffffffff);
            mCurMonthLunarTextPaint.setColor(0xffffffff);
            mSchemeTextPaint.setColor(0xffffffff);
            mSchemeLunarTextPaint.setColor(0xffffffff);
            mOtherMonthLunarTextPaint.setColor(0xff89cdf9);
            mOtherMonthTextPaint.setColor(0xff89cdf9);
        } else {
            mCurMonthTextPaint.setColor(0xffffffff);
            mCurMonthLunarTextPaint.setColor(0xffffffff);
            mSchemeTextPaint.setColor(0xffffffff);
            mSchemeLunarTextPaint.setColor(0xffffffff);
            mOtherMonthTextPaint.setColor(0xff89cdf9);
            mOtherMonthLunarTextPaint.setColor(0xff89cdf9);
        }

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            canvas.drawText(
                    calendar.getLunar(),
                    cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    TextUtils.isEmpty(calendar.getSolarTerm()) ? mSchemeLunarTextPaint : schemeHintPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? (TextUtils.isEmpty(calendar.getSolarTerm()) ? mCurMonthLunarTextPaint : schemeHintPaint) : mOtherMonthLunarTextPaint);
        }
    }

    /**
     * dp to px
     *
     * @param context context
     * @param dipValue dipValue
     * @return px int value
     */
    public static int dipToPx(Context context, float dipValue) {
        // Rounds to the nearest pixel: 7dp at density 2.75 is 19.25, which gives 19.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

}
