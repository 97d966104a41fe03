/*
 * Dispatches home screen clicks by the action index set at construction. Index 0 opens a fixed web
 * page and 1 launches the sign-in screen, both from a HomeFragment target. Index 2 scrolls a
 * calendar inside a View target back to the current date, and other indices throw a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

/**
 * Click listener for the home screen actions, chosen by index.
 */
public final class CalendarClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Must be a HomeFragment for actions 0 and 1 but a View for action 2, or the cast fails on
     * click.
     */
    public final Object target;

    public CalendarClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                android.support.v4.app.FragmentActivity activity = ((app.profile.HomeFragment) target).getActivity();
                // getActivity is null while the fragment is detached, and the click then does
                // nothing.
                if (activity != null) {
                    com.lorsalin.perpetualcalendar.WebActivity.start(activity, true, "http://cdn.moji.com/html5/moji_weather/weather/index.html?download_complex=1&platform=toutiao&channelno=5053&download_logo=1&cityid=2#tt_daymode=1");
                    break;
                }
                break;
            case 1:
                android.support.v4.app.FragmentActivity activity1 = ((app.profile.HomeFragment) target).getActivity();
                if (activity1 != null) {
                    com.lorsalin.perpetualcalendar.SignInActivity.launch(activity1);
                    break;
                }
                break;
            case 2:
                ((com.haibin.calendarview.CalendarView) ((android.view.View) target).findViewById(ads.ResourceIds.calendarView)).scrollToCurrent();
                break;
            default:
                throw null;
        }
    }
}
