/*
 * Exactly one of the two fields is set, by whichever constructor ran. On click the fragment's
 * activity is looked up at that moment, not at construction. A fragment that is no longer
 * attached, whose getActivity is null, therefore makes the click do nothing.
 */
package ads;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * The back button: finishes the activity, or the activity that holds the fragment.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Fragment fragment;

    public BackClickListener(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public BackClickListener(Fragment fragment, View view) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Activity target = fragment != null ? fragment.getActivity() : activity;
        if (target != null) {
            target.finish();
        }
    }
}
