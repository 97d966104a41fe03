package unnamed;

import android.view.View;

/**
 * Click listener that runs one of the FuliActivity actions, chosen by index.
 */
public final class FuliClickListener implements View.OnClickListener {

    /**
     * 0 finishes, 1 and 2 run the same claim logic, 3 hides lookBtn and shows the video for one more
     * draw. Other values throw a NullPointerException on click.
     */
    public final int action;
    public final Object target;

    public FuliClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                ((com.lorsalin.perpetualcalendar.FuliActivity) target).finish();
                break;
            case 1:
                // The count is read on every click. Only a value above zero claims, so a count of
                // zero or below ends in the toast.
                if (app.util.GoldManager.getDailyWelfareCount() > 0) {
                    com.lorsalin.perpetualcalendar.FuliActivity.startLottery(((com.lorsalin.perpetualcalendar.FuliActivity) target));
                } else {
                    android.widget.Toast.makeText(((com.lorsalin.perpetualcalendar.FuliActivity) target), "今日次数已经用完", android.widget.Toast.LENGTH_LONG).show();
                    // lookBtn is shown only while a video can be watched; canShowAd reloads one
                    // when none is ready.
                    if (((com.lorsalin.perpetualcalendar.FuliActivity) target).canShowAd()) {
                        android.widget.TextView view1 = ((android.widget.TextView) ((com.lorsalin.perpetualcalendar.FuliActivity) target).findCachedView(ads.ResourceIds.lookBtn));
                        view1.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                if (app.util.GoldManager.getDailyWelfareCount() > 0) {
                    com.lorsalin.perpetualcalendar.FuliActivity.startLottery(((com.lorsalin.perpetualcalendar.FuliActivity) target));
                } else {
                    android.widget.Toast.makeText(((com.lorsalin.perpetualcalendar.FuliActivity) target), "今日次数已经用完", android.widget.Toast.LENGTH_LONG).show();
                    if (((com.lorsalin.perpetualcalendar.FuliActivity) target).canShowAd()) {
                        android.widget.TextView view1 = ((android.widget.TextView) ((com.lorsalin.perpetualcalendar.FuliActivity) target).findCachedView(ads.ResourceIds.lookBtn));
                        view1.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                // The granted flag is cleared before the video is shown, so its close starts a new
                // draw instead of paying the last prize again.
                android.widget.TextView view1 = ((android.widget.TextView) ((com.lorsalin.perpetualcalendar.FuliActivity) target).findCachedView(ads.ResourceIds.lookBtn));
                view1.setVisibility(View.GONE);
                com.lorsalin.perpetualcalendar.FuliActivity.setRewardGranted(((com.lorsalin.perpetualcalendar.FuliActivity) target), false);
                ((com.lorsalin.perpetualcalendar.FuliActivity) target).showAd();
                break;
            default:
                throw null;
        }
    }
}
