package ads;

import com.lorsalin.perpetualcalendar.MainActivity;
import com.lorsalin.perpetualcalendar.widget.NoScrollViewPager;

import e.g.a.a.b_2;

public final class MainTabSelectListener implements b_2 {
    public final MainActivity activity;

    public MainTabSelectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(int i) {
    }

    @Override 
    public void b(int i) {
        // Keeps the pager on the same index as the tab, so tab and page indexes must line up.
        NoScrollViewPager viewPager = (NoScrollViewPager) this.activity.findViewCached(ResourceIds.viewPager);
        viewPager.setCurrentItem(i);
    }
}
