/*
 * Drives the feedback screen: sending with an empty box is refused with a toast, and tapping the
 * surrounding layout focuses the edit box and raises the soft keyboard. The counter shows the
 * character count against a limit of 999 as text is set, appended and cleared.
 */
package com.lorsalin.perpetualcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ads.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class OpinionActivityTest {

    @Test
    public void theCounterFollowsTypingAndSendNeedsText() {
        OpinionActivity activity = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        EditText edit = activity.findViewById(ResourceIds.editView);
        TextView counter = activity.findViewById(ResourceIds.countView);

        // The edit box is still empty here, so the send button must answer with the refusal toast
        // rather than the success toast.
        activity.findViewById(ResourceIds.sendBtn).performClick();
        assertEquals("请输入正确的反馈内容", ShadowToast.getTextOfLatestToast());

        activity.findViewById(ResourceIds.editLayout).performClick();
        assertTrue(edit.isFocused());
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        edit.setText("很好用的日历");
        // The six-character text gives 6/999, so each Chinese character counts as one.
        assertEquals("6/999", counter.getText().toString());
        // Appending one character takes the count to 7, which shows the counter follows every edit
        // and not only setText.
        edit.append("!");
        assertEquals("7/999", counter.getText().toString());
        activity.findViewById(ResourceIds.sendBtn).performClick();
        assertEquals("发送成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Clearing the text brings the counter back to 0 after a successful send.
        edit.setText("");
        assertEquals("0/999", counter.getText().toString());
    }
}
