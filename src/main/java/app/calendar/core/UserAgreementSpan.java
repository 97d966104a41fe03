package app.calendar.core;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorsalin.perpetualcalendar.UserPrivacyActivity;

/**
 * The 《用户服务协议》 link of the consent dialog: opens the user agreement.
 */
public final class UserAgreementSpan extends ClickableSpan {
    public final Context context;

    public UserAgreementSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        UserPrivacyActivity.Companion.start(context, true);
    }
}
