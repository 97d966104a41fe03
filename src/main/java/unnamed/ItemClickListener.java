/*
 * bindSizeCounts always gets the view given at construction. For index 0 the host activity must be
 * a RenwuActivity, as the cast requires. When the fragment has no activity nothing is shown or
 * counted, but the counts are still refreshed. Any other index, for example 3, goes straight to
 * GoldManager.completeTask(3).
 */
package unnamed;

import android.view.View;

import com.lorsalin.perpetualcalendar.RenwuActivity;

import app.profile.HomeTaskFragment;
import app.util.GoldManager;

/**
 * Click listener for the nine task rows, chosen by task index. 0 is the video task: the reward
 * ad is shown (RenwuActivity.onADClose pays for it) and the view is counted; 1 to 8 complete
 * their task. Every click refreshes the counts.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int index;
    public final HomeTaskFragment fragment;
    public final View view;

    public ItemClickListener(int index, HomeTaskFragment fragment, View view) {
        this.index = index;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        if (index == 0) {
            // isRewardReady reloads when it answers false, so the click then waits for the next ad.
            RenwuActivity activity = (RenwuActivity) fragment.getActivity();
            if (activity != null && activity.isRewardReady()) {
                activity.showRewardAd();
                GoldManager.completeTask(0);
            }
        } else {
            GoldManager.completeTask(index);
        }
        fragment.bindSizeCounts(view);
    }
}
