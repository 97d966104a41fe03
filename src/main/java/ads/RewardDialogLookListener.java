/*
 * Marks the reward granted before showAd, so the close and reward events of that ad, handled by
 * FuliRewardInteractionListener, already see the grant. The flag is set and the ad is shown even
 * when no dialog is held.
 */
package ads;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalin.perpetualcalendar.FuliActivity;

/**
 * The prize dialog's look button: dismisses the dialog, marks the reward granted and shows the ad.
 */
public final class RewardDialogLookListener implements View.OnClickListener {
    public final FuliActivity activity;
    public final int prize;

    public RewardDialogLookListener(FuliActivity fuliActivity, int prize) {
        this.activity = fuliActivity;
        this.prize = prize;
    }

    @Override
    public final void onClick(View view) {
        MaterialDialog dialog = FuliActivity.getDialog(this.activity);
        if (dialog != null) {
            dialog.dismiss();
        }
        FuliActivity.setRewardGranted(this.activity, true);
        this.activity.showAd();
    }
}
