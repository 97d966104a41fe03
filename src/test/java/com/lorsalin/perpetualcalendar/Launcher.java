/*
 * Runs the app's startup and a list of taps outside a normal test run, printing each screen. main
 * passes the taps through a system property, starts the stub server and points HttpManager at it,
 * runs Run with JUnitCore, and prints failure traces. Run.run grants permissions, opens the launch
 * activity and taps "tv_add_like" before the argument taps. Each tap searches the showing dialog
 * or else the current activity, clicks, then settle pumps the looper and opens any activity
 * started meanwhile; print then dumps the view tree. The current field is the state shared by
 * open, tap and print.
 */
package com.lorsalin.perpetualcalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.http.client.HttpManager;
import stubserver.StubServer;

/**
 * Starts the app the way Android does, under Robolectric: the App from the manifest, then the launcher
 * activity. As the host it grants the permissions the app asks for and taps 同意 on the first-run dialog;
 * each screen reached is printed as its view tree. Arguments are taps, in order: a view's id name or its text.
 */
public final class Launcher {
    public static void main(String[] args) throws Exception {
        // Robolectric loads the run in its own class loader, so the taps travel as a system property.
        System.setProperty("launcher.taps", String.join("\n", args));
        StubServer server = new StubServer();
        System.setProperty(HttpManager.REDIRECT_BASE, server.start());
        Result result;
        try {
            // The server is stopped in finally, so a run that throws still releases it.
            result = new JUnitCore().run(Run.class);
        } finally {
            server.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when the run succeeded, so scripts can tell a failed run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        /**
         * Replaced by open whenever settle sees a newly started activity; tap and print always
         * work on this one.
         */
        Activity current;

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(info.requestedPermissions);
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            print();
            // Tapped before the argument taps; if no such view is shown, tap prints a notice and
            // moves on.
            tap("tv_add_like");
            for (String name : System.getProperty("launcher.taps").split("\n")) {
                // With no arguments the joined property is empty, and split returns one empty
                // entry, which is skipped here.
                if (!name.isEmpty()) {
                    tap(name);
                }
            }
        }

        void open(Intent intent) throws Exception {
            // The intent must name a component; asSubclass throws if the class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent lets the new activity read the extras set by whoever started it.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            current = controller.get();
        }

        void tap(String name) throws Exception {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog takes precedence over the activity, as in print, since it covers
            // the screen.
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
            View view = find(root, name);
            if (view == null) {
                System.out.println("== no view '" + name + "' on this screen");
                return;
            }
            System.out.println("== tap " + name);
            view.performClick();
            settle();
            print();
        }

        // Lets the main looper and the network run until a new screen starts or two quiet seconds pass.
        void settle() throws Exception {
            // Each round sleeps 30 ms for network threads and advances the looper 100 ms. Setting
            // i to 0 when a new screen opens restarts the count, giving that screen up to 59 more
            // rounds.
            for (int i = 0; i < 60; i++) {
                // Each started intent is returned only once, so every new activity is opened a
                // single time.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    open(next);
                    i = 0;
                }
                Thread.sleep(30);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }

        void print() {
            System.out.println("== screen " + current.getClass().getSimpleName());
            dump(current.findViewById(android.R.id.content), "");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                dump(dialog.getWindow().getDecorView(), "");
            }
        }

        View find(View view, String name) {
            // Matches a shown view by id name or exact text; contentEquals compares the text as a
            // CharSequence without converting it.
            if (view.isShown() && (name.equals(idName(view))
                    || (view instanceof TextView && name.contentEquals(((TextView) view).getText())))) {
                View target = view;
                // Climbs to the nearest clickable ancestor, since labels often sit inside
                // clickable layouts; with none, the matched view itself is returned.
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                return target.isClickable() ? target : view;
            }
            // Depth-first search in child order, so the first match in tree order wins.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), name);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        void dump(View view, String indent) {
            // One line per view: its class, id name, quoted text and any hidden state, indented
            // two spaces per level.
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            String id = idName(view);
            if (id != null) {
                line.append(" #").append(id);
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            if (view.getVisibility() != View.VISIBLE) {
                line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
            }
            System.out.println(line);
            // Children of gone or invisible groups are not printed.
            if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    dump(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }

        static String idName(View view) {
            try {
                // Ids of 0 or below have no name. getResourceEntryName throws a RuntimeException
                // for ids that are not resources, which also yields null.
                return view.getId() <= 0 ? null : view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                return null;
            }
        }
    }
}
