/*
 * Click handler that closes SettingActivity's update dialog if one exists; with no dialog the
 * click does nothing.
 */
package ads;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalin.perpetualcalendar.SettingActivity;

public final class SettingDismissClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingDismissClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override 
    public final void onClick(View view) {
        // Read at click time, so a dialog created after this listener is still the one dismissed.
        MaterialDialog updateDialog = SettingActivity.getUpdateDialog(this.activity);
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }
}
