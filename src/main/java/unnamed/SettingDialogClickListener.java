/*
 * Handles the three options of the SettingActivity size dialog: indices 0, 1 and 2 call applySize
 * with 1, 2 and 3. Each then dismisses the size dialog if SettingActivity still holds one. The
 * size is applied before the dismissal, and an unknown index throws a NullPointerException on
 * click.
 */
package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener for the options of the SettingActivity size dialog, chosen by index.
 */
public final class SettingDialogClickListener implements View.OnClickListener {

    /**
     * Fixed at construction and expected to be 0, 1 or 2.
     */
    public final int action;
    public final Object target;

    public SettingDialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The size passed is the index plus one; for example index 2 applies size 3.
        switch (action) {
            case 0:
                com.lorsalin.perpetualcalendar.SettingActivity.applySize(((com.lorsalin.perpetualcalendar.SettingActivity) target), 1);
                MaterialDialog sizeDialog = com.lorsalin.perpetualcalendar.SettingActivity.getSizeDialog(((com.lorsalin.perpetualcalendar.SettingActivity) target));
                // getSizeDialog may return null, so the dismissal is skipped instead of failing
                // after the size has already been applied.
                if (sizeDialog != null) {
                    sizeDialog.dismiss();
                }
                break;
            case 1:
                com.lorsalin.perpetualcalendar.SettingActivity.applySize(((com.lorsalin.perpetualcalendar.SettingActivity) target), 2);
                MaterialDialog sizeDialog1 = com.lorsalin.perpetualcalendar.SettingActivity.getSizeDialog(((com.lorsalin.perpetualcalendar.SettingActivity) target));
                if (sizeDialog1 != null) {
                    sizeDialog1.dismiss();
                }
                break;
            case 2:
                com.lorsalin.perpetualcalendar.SettingActivity.applySize(((com.lorsalin.perpetualcalendar.SettingActivity) target), 3);
                MaterialDialog sizeDialog2 = com.lorsalin.perpetualcalendar.SettingActivity.getSizeDialog(((com.lorsalin.perpetualcalendar.SettingActivity) target));
                if (sizeDialog2 != null) {
                    sizeDialog2.dismiss();
                }
                break;
            default:
                throw null;
        }
    }
}
