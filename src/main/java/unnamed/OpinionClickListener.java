/*
 * Handles OpinionActivity clicks by index: 0 closes the screen, 1 focuses the feedback field and
 * opens the soft keyboard when it is not already showing, and 2 checks the field and shows a
 * toast. Keyboard visibility is estimated from how far the decor view extends below the visible
 * window frame, measured against a baseline kept in the shared CounterHolder.count.
 */
package unnamed;

import android.view.View;

/**
 * Click listener that runs one of the OpinionActivity actions, chosen by index.
 */
public final class OpinionClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public OpinionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                ((com.lorsalin.perpetualcalendar.OpinionActivity) target).finish();
                break;
            case 1:
                ((android.widget.EditText) ((com.lorsalin.perpetualcalendar.OpinionActivity) target).findCachedView(ads.ResourceIds.editView)).requestFocus();
                // The keyboard counts as shown when the hidden part of the decor view is taller than the navigation bar
                android.view.View decorView = ((com.lorsalin.perpetualcalendar.OpinionActivity) target).getWindow().getDecorView();
                // Pixels taken by the keyboard, or 0 when it counts as hidden.
                int invisibleHeight;
                if (decorView != null) {
                    android.graphics.Rect rect = new android.graphics.Rect();
                    decorView.getWindowVisibleDisplayFrame(rect);
                    android.util.Log.d("KeyboardUtils", "getDecorViewInvisibleHeight: " + (decorView.getBottom() - rect.bottom));
                    // Absolute gap between the decor bottom and the visible frame bottom; for
                    // example a decor bottom of 2000 and a frame bottom of 1200 give 800.
                    int abs = Math.abs(decorView.getBottom() - rect.bottom);
                    android.content.res.Resources system = android.content.res.Resources.getSystem();
                    int identifier = system.getIdentifier("navigation_bar_height", "dimen", "android");
                    // The threshold is the system navigation_bar_height dimension, or 0 if that
                    // resource is not found.
                    if (abs > (identifier != 0 ? system.getDimensionPixelSize(identifier) : 0)) {
                        // The stored baseline is subtracted, for example 800 minus a baseline of
                        // 120 gives 680, so the keyboard counts as shown.
                        invisibleHeight = abs - app.util.CounterHolder.count;
                    } else {
                        // A gap no taller than the navigation bar becomes the new baseline for
                        // later measurements.
                        app.util.CounterHolder.count = abs;
                        invisibleHeight = 0;
                    }
                } else {
                    invisibleHeight = 0;
                }
                // Only open the soft keyboard when it is not visible yet
                if (invisibleHeight <= 0) {
                    android.view.View inputView = ((com.lorsalin.perpetualcalendar.OpinionActivity) target).findCachedView(ads.ResourceIds.editView);
                    android.view.inputmethod.InputMethodManager inputMethodManager = (android.view.inputmethod.InputMethodManager) com.lorsalin.perpetualcalendar.App.getInstance().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        // Focus is cleared and then restored with focusability enabled, so the
                        // field holds focus when showSoftInput is called.
                        inputView.clearFocus();
                        inputView.setFocusable(true);
                        inputView.setFocusableInTouchMode(true);
                        inputView.requestFocus();
                        // SHOW_FORCED shows the input method even without an explicit user
                        // request, and the result goes to a KeyboardResultReceiver on a Handler
                        // bound to the current thread's looper.
                        inputMethodManager.showSoftInput(inputView, android.view.inputmethod.InputMethodManager.SHOW_FORCED, new app.util.KeyboardResultReceiver(new android.os.Handler()));
                    }
                }
                break;
            case 2:
                android.widget.EditText editText = (android.widget.EditText) ((com.lorsalin.perpetualcalendar.OpinionActivity) target).findCachedView(ads.ResourceIds.editView);
                // Only an empty field is rejected, so whitespace-only text passes; either way the
                // only effect is a toast.
                if (editText.getText().length() > 0) {
                    com.lorsalin.perpetualcalendar.OpinionActivity.toast(((com.lorsalin.perpetualcalendar.OpinionActivity) target), "发送成功，感谢您的反馈");
                } else {
                    com.lorsalin.perpetualcalendar.OpinionActivity.toast(((com.lorsalin.perpetualcalendar.OpinionActivity) target), "请输入正确的反馈内容");
                }
                break;
            default:
                throw null;
        }
    }
}
