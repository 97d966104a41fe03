/*
 * Robolectric tests of FuliActivity's eight-cell prize wheel, with HTTP redirected to a
 * StubServer. setUp clears GoldManager's prefs, builds the activity and waits until its reward
 * video ad is loaded. draw seeds the activity's Random so the landing cell can be reproduced. It
 * pauses the Choreographer, clicks the draw button and steps the main looper in 100 ms slices. At
 * each step it checks that at most one cell is highlighted and that no dialog has appeared. The
 * tests then check the gold paid, the remaining welfare count, and what the dialog's lock and look
 * buttons do.
 */
package com.lorsalin.perpetualcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import ads.ResourceIds;
import app.http.client.HttpManager;
import app.util.GoldManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FuliActivityTest {
    /**
     * highlighted() numbers the cells 1 to 8 in this array's order.
     */
    static final int[] CELLS = {ResourceIds.layout1, ResourceIds.layout2, ResourceIds.layout3, ResourceIds.layout4,
            ResourceIds.layout5, ResourceIds.layout6, ResourceIds.layout7, ResourceIds.layout8};
    final StubServer server = new StubServer();
    FuliActivity activity;

    @Before
    public void setUp() throws Exception {
        System.setProperty(HttpManager.REDIRECT_BASE, server.start());
        GoldManager.prefs.edit().clear().commit();
        activity = Robolectric.buildActivity(FuliActivity.class).setup().get();
        awaitAd();
    }

    void awaitAd() throws InterruptedException {
        // idleFor moves the looper clock as well, so delayed posts run; 250 rounds of 20 ms cap
        // the wait at about 5 seconds.
        for (int i = 0; i < 250 && activity.ttRewardVideoAd == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull(activity.ttRewardVideoAd);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(HttpManager.REDIRECT_BASE);
    }

    int highlighted() {
        // Returns the 1-based index of the cell with the white_5_bg_n background, or 0 if none;
        // the inner assert fails if a second cell is highlighted.
        int found = 0;
        for (int i = 0; i < CELLS.length; i++) {
            if (shadowOf(activity.findViewById(CELLS[i]).getBackground()).getCreatedFromResId() == R.drawable.white_5_bg_n) {
                assertEquals(0, found);
                found = i + 1;
            }
        }
        return found;
    }

    Dialog draw(long seed) {
        // Paused, the Choreographer runs frames only as the test advances the looper clock, so
        // each 100 ms step moves the spin a known amount.
        ShadowChoreographer.setPaused(true);
        activity.random = new Random(seed);
        activity.findViewById(ResourceIds.chouBtn).performClick();
        Set<Integer> cells = new HashSet<>();
        // 39 steps of 100 ms cover 3.9 s of spinning with no dialog; the 200 ms after them brings
        // the total to 4.1 s, by which point the result dialog is shown.
        for (int i = 0; i < 39; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            cells.add(highlighted());
            assertNull(ShadowDialog.getLatestDialog());
        }
        // Eight distinct highlight results across the samples show that the highlight travelled
        // around the wheel rather than jumping to the result.
        assertEquals(8, cells.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aDrawSpinsLandsOnTheDrawnCellPaysItsBandAndTheLookButtonPaysAgain() {
        // Seed 17 lands on cell 4, pays 100 gold and lowers the welfare count from 6 to 5.
        Dialog dialog = draw(17);
        assertEquals(4, highlighted());
        assertEquals(100, GoldManager.getGold());
        assertEquals(5, GoldManager.getDailyWelfareCount());
        assertTrue(dialog.isShowing());
        assertEquals("金币+100", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        View look = dialog.findViewById(R.id.lookBtn);
        assertEquals(View.VISIBLE, look.getVisibility());

        // The look button pays the prize once more, to 200, and closes the dialog without using up
        // a draw.
        look.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(200, GoldManager.getGold());
        assertEquals(5, GoldManager.getDailyWelfareCount());
    }

    @Test
    public void afterTheLastDrawIsDoubledTheLookButtonsVideoStartsANewDraw() throws Exception {
        GoldManager.prefs.edit().putInt("fuli_count", 1).commit();
        // The doubled prize brings gold to 200; then a new ad load is awaited, and the activity's
        // own look button becomes visible.
        draw(17).findViewById(R.id.lookBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, GoldManager.getGold());
        awaitAd();
        View look = activity.findViewById(ResourceIds.lookBtn);
        assertEquals(View.VISIBLE, look.getVisibility());

        activity.random = new Random(0); // draws 谢谢参与, so only the old prize could raise the gold
        look.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A running prize animator after 100 ms shows that the look button started a spin; gold is
        // unchanged at 200.
        assertTrue(activity.prizeAnimator.isRunning());
        assertEquals(200, GoldManager.getGold());
    }

    @Test
    public void theLockButtonKeepsThePrizeAndNoDrawsLeftShowsTheToastAndTheLookButton() {
        // Seed 4 lands on cell 5, which pays 10; the lock button keeps those 10 gold and closes
        // the dialog.
        Dialog dialog = draw(4);
        assertEquals(5, highlighted());
        dialog.findViewById(R.id.lockBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(10, GoldManager.getGold());

        // A count of 0 means no draws are left: the draw button only toasts and shows the look
        // button. Idling 5000 ms confirms that no spin or payment follows.
        GoldManager.prefs.edit().putInt("fuli_count", 0).commit();
        activity.findViewById(ResourceIds.chouBtn).performClick();
        assertEquals("今日次数已经用完", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.lookBtn).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(10, GoldManager.getGold());
        assertEquals(0, GoldManager.getDailyWelfareCount());
    }
}
