/*
 * Handles the two buttons of the SettingActivity logout dialog, where index 0 confirms and 1
 * cancels. Both first dismiss the dialog if SettingActivity still holds one. Confirming then posts
 * a LogoutEvent on the default EventBus, shows a success toast and hides the bottom button.
 */
package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener for the buttons of the SettingActivity logout dialog, chosen by index.
 */
public final class LogoutClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public LogoutClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                MaterialDialog loginDialog = com.lorsalin.perpetualcalendar.SettingActivity.getLoginDialog(((com.lorsalin.perpetualcalendar.SettingActivity) target));
                if (loginDialog != null) {
                    loginDialog.dismiss();
                }
                // The logout is announced only through this event, and this listener clears no
                // login data itself.
                org.greenrobot.eventbus.EventBus.getDefault().post(new com.lorsalin.perpetualcalendar.model.LogoutEvent());
                android.widget.Toast.makeText(((com.lorsalin.perpetualcalendar.SettingActivity) target), "退出成功", android.widget.Toast.LENGTH_LONG).show();
                android.widget.TextView view1 = ((android.widget.TextView) ((com.lorsalin.perpetualcalendar.SettingActivity) target).findCachedView(ads.ResourceIds.bottomBtn));
                // INVISIBLE rather than GONE, so the button keeps its space in the layout.
                view1.setVisibility(View.INVISIBLE);
                break;
            case 1:
                MaterialDialog loginDialog1 = com.lorsalin.perpetualcalendar.SettingActivity.getLoginDialog(((com.lorsalin.perpetualcalendar.SettingActivity) target));
                if (loginDialog1 != null) {
                    loginDialog1.dismiss();
                }
                break;
            default:
                throw null;
        }
    }
}
