/*
 * Runs FuliActivity's prize animation callbacks, and when a run finishes without being cancelled
 * it shows a reward dialog for the prize at the stored position. Start clears the activity's
 * cancelled flag, cancel sets it, and end reads it.
 */
package ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorsalin.perpetualcalendar.FuliActivity;

public final class FuliAnimatorListener extends AnimatorListenerAdapter {
    public final FuliActivity activity;
    /**
     * Index handed to FuliActivity.prizeOf to choose the prize shown when the animation ends.
     */
    public final int position;

    public FuliAnimatorListener(FuliActivity fuliActivity, int i) {
        this.activity = fuliActivity;
        this.position = i;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel too, so this flag is what stops a
        // cancelled run from showing the dialog.
        FuliActivity.setAnimationCancelled(this.activity, true);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Only hand over the result when the animation ran to its end
        if (!FuliActivity.isAnimationCancelled(this.activity)) {
            FuliActivity.showRewardDialog(this.activity, FuliActivity.prizeOf(this.activity, this.position));
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        FuliActivity.setAnimationCancelled(this.activity, false);
    }
}
