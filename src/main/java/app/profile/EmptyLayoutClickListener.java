/*
 * Click handler that, on any tap, passes its fragment to HomeWebFragment.reloadNews to retry
 * loading the news page.
 */
package app.profile;

import android.view.View;

public final class EmptyLayoutClickListener implements View.OnClickListener {
    public final HomeWebFragment fragment;

    public EmptyLayoutClickListener(HomeWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        HomeWebFragment.reloadNews(this.fragment);
    }
}
