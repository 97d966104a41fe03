/*
 * Has the same body as DelayedJumpRunnable, a single jumpToMain call for its activity; when it
 * runs is up to whoever posts it.
 */
package app.calendar.core;

import com.lorsalin.perpetualcalendar.SplashActivity;

/**
 * Goes to MainActivity once the GDT splash has had no ad for its minimum time.
 */
public final class GoToMainRunnable implements Runnable {
    public final SplashActivity activity;

    public GoToMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.jumpToMain(activity);
    }
}
