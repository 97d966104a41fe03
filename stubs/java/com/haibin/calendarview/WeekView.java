// Stand-in for the calendar view's WeekView (com.haibin.calendarview), which is not served: the
// week of the selected day in one row, drawn day by day through the subclass hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context, 56);
    }

    @Override
    final void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if ((!isSelected || onDrawSelected(canvas, calendar, x, hasScheme)) && hasScheme) {
            onDrawScheme(canvas, calendar, x);
        }
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
