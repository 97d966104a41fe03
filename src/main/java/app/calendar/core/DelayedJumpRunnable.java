/*
 * Only calls SplashActivity.jumpToMain on the activity given at construction; any delay comes from
 * the handler it is posted to.
 */
package app.calendar.core;

import com.lorsalin.perpetualcalendar.SplashActivity;

/**
 * Goes to MainActivity when the splash without an ad has been shown for two seconds.
 */
public final class DelayedJumpRunnable implements Runnable {
    public final SplashActivity activity;

    public DelayedJumpRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.jumpToMain(activity);
    }
}
