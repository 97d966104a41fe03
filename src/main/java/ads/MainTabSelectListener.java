/*
 * Moves MainActivity's NoScrollViewPager to the page whose index matches the selected tab;
 * reselecting a tab does nothing.
 */
package ads;

import com.lorsalin.perpetualcalendar.MainActivity;
import com.lorsalin.perpetualcalendar.widget.NoScrollViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

public final class MainTabSelectListener implements OnTabSelectListener {
    public final MainActivity activity;

    public MainTabSelectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onTabReselect(int i) {
    }

    @Override 
    public void onTabSelect(int i) {
        NoScrollViewPager viewPager = (NoScrollViewPager) this.activity.findCachedView(ResourceIds.viewPager);
        // The tab index is used as the page index, so tab and page order must agree.
        viewPager.setCurrentItem(i);
    }
}
