/*
 * Keeps MainActivity's tab bar in step with its view pager: when a page is selected, the tab with
 * the same index becomes current.
 */
package ads;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.lorsalin.perpetualcalendar.MainActivity;

public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        // The page index is passed to the tab layout unchanged, so pages and tabs must be in the
        // same order, and the view is looked up again on each selection.
        CommonTabLayout tabLayout = (CommonTabLayout) this.activity.findCachedView(ResourceIds.homeTabLayout);
        tabLayout.setCurrentTab(i);
    }
}
