/*
 * Draws one row of the calendar library's week view in the same style as CustomMonthView, with
 * heights measured from the row top because no y is passed. The constructor fixes the paints and
 * dp sizes. onPreviewHook then derives circleRadius and the hint text size from the current cell
 * size. onDrawSelected and onDrawText both draw with that radius, which is 0 until onPreviewHook
 * has run. onDrawText paints today's circle, the scheme badge and the day and lunar lines, while
 * onDrawScheme adds a dot near the cell bottom.
 */
package com.lorsalin.perpetualcalendar.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.WeekView;

import com.haibin.calendarview.Calendar;

public class CustomWeekView extends WeekView {

    /**
     * Radius of the selected and today circles; stays 0 until onPreviewHook sets it.
     */
    public int circleRadius;
    public Paint schemeTextPaint = new Paint();
    public Paint schemeHintPaint = new Paint();

    public Paint dotPaint = new Paint();
    public Paint selectedCirclePaint = new Paint();
    /**
     * Fills the scheme badge circle in white; its blur is set at the end of the constructor.
     */
    public Paint selectedTextPaint = new Paint();

    // Radius of the scheme badge in the upper right corner of the cell
    public float badgeRadius;
    /**
     * Gap in px between the cell edges and the badge, also the unit for the dot's distance from
     * the bottom.
     */
    public int dotSpacing;
    // The radius of the point of scheme
    public float dotRadius;
    /**
     * Baseline of the badge text, measured from dotSpacing below the row top.
     */
    public float textBaseline;


    public CustomWeekView(Context context) {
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

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xffff0000);

        selectedCirclePaint.setAntiAlias(true);
        selectedCirclePaint.setStyle(Paint.Style.FILL);
        selectedCirclePaint.setColor(0xffffffff);

        badgeRadius = dipToPx(getContext(), 7);
        dotSpacing = dipToPx(getContext(), 3);
        dotRadius = dipToPx(context, 2);
        Paint.FontMetrics metrics = selectedTextPaint.getFontMetrics();
        // The baseline is badgeRadius plus half the font height less the descent, plus 1dp, taken
        // from selectedTextPaint's metrics at its default text size.
        textBaseline = badgeRadius + (metrics.bottom - metrics.top) / 2 - metrics.descent + dipToPx(getContext(), 1);

        // Software layers so the blur mask filters take effect
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // A SOLID blur of radius 28 keeps the circle body solid and adds a soft glow outside its
        // edge.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, selectedTextPaint);
        selectedTextPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));

    }

    @Override
    public void onPreviewHook() {
        schemeHintPaint.setTextSize(this.mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs first: with a 100 x 120 cell, 100 / 11 = 9 and 9 * 5 = 45 px, a
        // little under half the smaller side.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    /**
     * Draws the scheme dot at the bottom of the cell.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The dot paint is shared, so its colour is reset on each call: white on the selected day
        // and grey elsewhere.
        if (isSelected(calendar)) {
            dotPaint.setColor(0xffffffff);
        } else {
            dotPaint.setColor(0xff888888);
        }

        // With mItemHeight 120 and dotSpacing 6 (3dp at density 2), the dot centre sits at 120 -
        // 18 = 102 from the row top.
        canvas.drawCircle(mItemWidth / 2 + x, mItemHeight - 3 * dotSpacing, dotRadius, dotPaint);
    }


    /**
     * Draws the day text, choosing text colors by current day, current month and scheme.
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // The day number baseline is mTextBaseLine - mItemHeight/6 and the second line is mTextBaseLine + mItemHeight/10; with mItemHeight = 120 these
        // are mTextBaseLine - 20 and mTextBaseLine + 12.
        int top = -mItemHeight / 6;

        // Today gets a white filled circle only when it isn't selected; the selected day's circle
        // comes from onDrawSelected.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, selectedCirclePaint);
        }

        // Scheme badge in the upper right corner
        if (hasScheme) {
            // The centre sits dotSpacing + badgeRadius/2 in from the right edge, with radius
            // badgeRadius.
            canvas.drawCircle(x + mItemWidth - dotSpacing - badgeRadius / 2, dotSpacing + badgeRadius , badgeRadius, selectedTextPaint);
            // The badge text takes the date's scheme colour, drawn over the white badge.
            schemeTextPaint.setColor(calendar.getSchemeColor());
            // schemeTextPaint is left-aligned, so the text starts badgeRadius/2 left of the badge
            // centre; with width 100, dotSpacing 6 and badgeRadius 14, the centre is x + 87 and
            // the text starts at x + 80.
            canvas.drawText(calendar.getScheme(), x + mItemWidth - dotSpacing - badgeRadius, dotSpacing + textBaseline, schemeTextPaint);
        }

        //Draw and set the color of the date text
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            // In this view both branches set every text paint to the same white, so the weekend
            // test changes no colour.
            mCurMonthTextPaint.setColor(0xffffffff);
            mCurMonthLunarTextPaint.setColor(0xffffffff);
            mSchemeTextPaint.setColor(0xffffffff);
            mSchemeLunarTextPaint.setColor(0xffffffff);
            mOtherMonthLunarTextPaint.setColor(0xffffffff);
            mOtherMonthTextPaint.setColor(0xffffffff);
        } else {
            mCurMonthTextPaint.setColor(0xffffffff);
            mCurMonthLunarTextPaint.setColor(0xffffffff);
            mSchemeTextPaint.setColor(0xffffffff);
            mSchemeLunarTextPaint.setColor(0xffffffff);
            mOtherMonthTextPaint.setColor(0xffffffff);
            mOtherMonthLunarTextPaint.setColor(0xffffffff);
        }

        // Selected days use the library's selection paints whatever their scheme or month.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            // A non-empty solar term switches the lunar line to schemeHintPaint.
            canvas.drawText(
                    calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    TextUtils.isEmpty(calendar.getSolarTerm()) ? mSchemeLunarTextPaint : schemeHintPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            // Unlike the month view, a non-empty solar term picks schemeHintPaint whatever isCurrentMonth() is.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            TextUtils.isEmpty(calendar.getSolarTerm()) ? (calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint) : schemeHintPaint);
        }
    }

    /**
     * Draws the circle behind the selected day.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Same centre as today's circle, filled with mSelectedPaint, whose blur gives the glow.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, circleRadius, this.mSelectedPaint);
        return  true;
    }

    /**
     * dp to px
     *
     * @return  px int value
     */
    public static int dipToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (dipValue * scale + 0.5f);
    }

}
