/*
 * Keeps one list, shared through the eagerly created instance, to which callers add activities and
 * from which they remove them; refresh finishes each one held.
 */
package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities BaseActivity has created and not yet destroyed, in start order.
 */
public final class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    public final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity held, so that the screens started next are built with the new settings.
     */
    public void refresh() {
        // The loop runs over a copy, so removals from the list while activities finish cannot
        // break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
