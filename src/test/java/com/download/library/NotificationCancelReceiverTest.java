/*
 * Robolectric test of the broadcast that cancels a download by URL. broadcast sends an intent
 * limited to the app's own package and drains the main looper, so the receiver has finished before
 * the assertions run. The test seeds DownloadImpl's downloads set with two URLs and cancels one
 * through the "TAG" extra. It then sends an empty URL, which must leave the other URL in place and
 * log an error. The set is cleared at the end because the singleton outlives the test.
 */
package com.download.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NotificationCancelReceiverTest {
    static void broadcast(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelBroadcastCancelsThatUrlAndAnEmptyUrlCancelsNothing() {
        Set<String> downloads = DownloadImpl.getInstance().downloads;
        downloads.add("http://d/a.apk");
        downloads.add("http://d/b.apk");

        broadcast(new Intent("com.download.cancelled").putExtra("TAG", "http://d/a.apk"));
        assertFalse(downloads.contains("http://d/a.apk"));
        assertTrue(downloads.contains("http://d/b.apk"));

        broadcast(new Intent("com.download.cancelled").putExtra("TAG", ""));
        assertTrue(downloads.contains("http://d/b.apk"));
        // Index 0 being the empty-URL error means the earlier, valid cancel logged nothing under
        // this tag.
        assertEquals(" error url empty", ShadowLog.getLogsForTag("com.download.cancelled").get(0).msg);
        downloads.clear();
    }
}
