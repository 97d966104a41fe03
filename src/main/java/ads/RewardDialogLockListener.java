/*
 * Closes the prize dialog that FuliActivity holds, read through getDialog at click time; when none
 * is held the click does nothing. Unlike the look button, it sets no granted flag and starts no
 * ad.
 */
package ads;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalin.perpetualcalendar.FuliActivity;

/**
 * The prize dialog's keep button: dismisses the dialog; the prize was already paid by the draw.
 */
public final class RewardDialogLockListener implements View.OnClickListener {
    public final FuliActivity activity;
    public final int prize;

    public RewardDialogLockListener(FuliActivity fuliActivity, int prize) {
        this.activity = fuliActivity;
        this.prize = prize;
    }

    @Override
    public final void onClick(View view) {
        MaterialDialog dialog = FuliActivity.getDialog(this.activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
