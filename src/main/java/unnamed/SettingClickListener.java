/*
 * Routes SettingActivity clicks by index. Index 0 closes the screen, and 1 to 3 open the login,
 * size and update dialogs through SettingActivity's static helpers. Indices 4 and 5 open
 * UserPrivacyActivity with false and true, and an unknown index throws a NullPointerException on
 * click.
 */
package unnamed;

import android.view.View;

/**
 * Click listener that runs one of the SettingActivity actions, chosen by index.
 */
public final class SettingClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Cast to SettingActivity on every click, so it must be one.
     */
    public final Object target;

    public SettingClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                ((com.lorsalin.perpetualcalendar.SettingActivity) target).finish();
                break;
            case 1:
                com.lorsalin.perpetualcalendar.SettingActivity.showLoginDialog(((com.lorsalin.perpetualcalendar.SettingActivity) target));
                break;
            case 2:
                com.lorsalin.perpetualcalendar.SettingActivity.showSizeDialog(((com.lorsalin.perpetualcalendar.SettingActivity) target));
                break;
            case 3:
                com.lorsalin.perpetualcalendar.SettingActivity.showUpdateDialog(((com.lorsalin.perpetualcalendar.SettingActivity) target));
                break;
            // Indices 4 and 5 differ only in the boolean passed to UserPrivacyActivity start, so
            // the two entries share one screen.
            case 4:
                com.lorsalin.perpetualcalendar.UserPrivacyActivity.Companion.start(((com.lorsalin.perpetualcalendar.SettingActivity) target), false);
                break;
            case 5:
                com.lorsalin.perpetualcalendar.UserPrivacyActivity.Companion.start(((com.lorsalin.perpetualcalendar.SettingActivity) target), true);
                break;
            default:
                throw null;
        }
    }
}
