/*
 * Starts UserPrivacyActivity with the flag false, which there selects the privacy-policy title and
 * text. The context kept at construction is the one used to start it.
 */
package app.calendar.core;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorsalin.perpetualcalendar.UserPrivacyActivity;

/**
 * The 《隐私保护政策》 link of the consent dialog: opens the privacy policy.
 */
public final class PrivacyPolicySpan extends ClickableSpan {
    public final Context context;

    public PrivacyPolicySpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        UserPrivacyActivity.Companion.start(context, false);
    }
}
