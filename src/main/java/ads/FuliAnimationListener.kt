/*
 * Turns each tick of an Int ValueAnimator into a frame number and passes it with the held activity
 * to FuliActivity.selectItem.
 */
package ads

import android.animation.ValueAnimator

import com.lorsalin.perpetualcalendar.FuliActivity

class FuliAnimationListener : ValueAnimator.AnimatorUpdateListener {

    val activity : FuliActivity;

    constructor(ac : FuliActivity, i:Int){
        activity = ac;
    }
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // For example, a value of 13 gives 13 % 8 + 1 = 6.
        var index = animation.getAnimatedValue() as Int;
        // Cycles through frames 1..8
        FuliActivity.selectItem(activity, (index % 8) + 1);
    }
}
