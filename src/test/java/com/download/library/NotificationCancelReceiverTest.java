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

@RunWith(RobolectricTestRunner.class)
public class NotificationCancelReceiverTest {
    static void broadcast(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelBroadcastCancelsThatUrlAndAnEmptyUrlCancelsNothing() {
        DownloadImpl downloads = DownloadImpl.getInstance();
        downloads.enqueue("http://d/a.apk");
        downloads.enqueue("http://d/b.apk");

        broadcast(new Intent("com.download.cancelled").putExtra("TAG", "http://d/a.apk"));
        assertFalse(downloads.exist("http://d/a.apk"));
        assertTrue(downloads.exist("http://d/b.apk"));

        broadcast(new Intent("com.download.cancelled").putExtra("TAG", ""));
        assertTrue(downloads.exist("http://d/b.apk"));
        assertEquals(" error url empty", ShadowLog.getLogsForTag("com.download.cancelled").get(0).msg);
        downloads.cancel("http://d/b.apk");
    }
}
