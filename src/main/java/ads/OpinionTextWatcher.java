/*
 * Shows a live character counter for OpinionActivity's input as length/999 in the count view,
 * refreshed on every text change; the before and after hooks do nothing.
 */
package ads;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.lorsalin.perpetualcalendar.OpinionActivity;

public final class OpinionTextWatcher implements TextWatcher {
    public final OpinionActivity activity;

    public OpinionTextWatcher(OpinionActivity opinionActivity) {
        this.activity = opinionActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Null or empty text shows 0/999 directly, and otherwise the length is prefixed, so 12
        // characters shows 12/999. The 999 is only displayed, and nothing here limits input.
        if (charSequence == null || charSequence.length() == 0) {
            TextView countView = (TextView) this.activity.findCachedView(ResourceIds.countView);
            countView.setText("0/999");
            return;
        }
        TextView countView2 = (TextView) this.activity.findCachedView(ResourceIds.countView);
        StringBuilder sb = new StringBuilder();
        sb.append(charSequence.length());
        sb.append("/999");
        countView2.setText(sb.toString());
    }
}
