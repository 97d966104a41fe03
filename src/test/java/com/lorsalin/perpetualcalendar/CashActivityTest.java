/*
 * Robolectric tests of CashActivity's withdrawal screen. setUp clears GoldManager's prefs and sets
 * 100000 gold before building the activity, so every balance check starts from a known amount.
 * withdraw fills in the phone and account fields, picks an amount tile and presses the cash
 * button; results are read from the latest toast and from GoldManager. The success test registers
 * the test object on the default EventBus only around the withdrawal, and onGoldEvent counts the
 * GoldEvents posted in that window.
 */
package com.lorsalin.perpetualcalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsalin.perpetualcalendar.model.GoldEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ads.ResourceIds;
import app.util.GoldManager;

@RunWith(RobolectricTestRunner.class)
public class CashActivityTest {
    CashActivity activity;
    int goldEvents;

    @Subscribe
    public void onGoldEvent(GoldEvent event) {
        goldEvents++;
    }

    @Before
    public void setUp() {
        // At 50000 gold per yuan, which the success test shows, 100000 gold is the 2.00 yuan
        // quoted in the low-balance toast.
        GoldManager.prefs.edit().clear().putInt("gold_count", 100000).commit();
        activity = Robolectric.buildActivity(CashActivity.class).setup().get();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int background(int id) {
        // Highlight state is compared by the drawable resource the background was inflated from.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    void withdraw(String phone, String account, int amountLayout) {
        ((EditText) activity.findViewById(ResourceIds.phoneEdit)).setText(phone);
        ((EditText) activity.findViewById(ResourceIds.numStyleEdit)).setText(account);
        activity.findViewById(amountLayout).performClick();
        activity.findViewById(ResourceIds.cashBtn).performClick();
    }

    @Test
    public void paymentSwitchRelabelsAndTheChosenAmountIsHighlighted() {
        assertEquals("微信提现", text(ResourceIds.yuan200));
        assertEquals("微信号：", text(ResourceIds.numStyle));
        // On start the WeChat mode is active and the 1-yuan tile carries the highlighted
        // background.
        assertEquals(R.drawable.yuan_bg, background(ResourceIds.yuan1Layout));
        activity.findViewById(ResourceIds.zhifubaoBtn).performClick();
        assertEquals("支付宝提现", text(ResourceIds.yuan1));
        assertEquals("支付宝号：", text(ResourceIds.numStyle));
        assertEquals("请输入您的支付宝号", ((EditText) activity.findViewById(ResourceIds.numStyleEdit)).getHint().toString());
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.zhufubaoBtnLine).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ResourceIds.weixinBtnLine).getVisibility());
        activity.findViewById(ResourceIds.weixinBtn).performClick();
        assertEquals("微信提现", text(ResourceIds.yuan1));

        activity.findViewById(ResourceIds.yuan50Layout).performClick();
        assertEquals(R.drawable.yuan_bg, background(ResourceIds.yuan50Layout));
        assertEquals(R.drawable.yuan_bg_u, background(ResourceIds.yuan1Layout));
        // Choosing the 50 tile moves the highlight off the 1-yuan tile and sets selectedAmount to
        // 50.
        assertEquals(50, activity.selectedAmount);
    }

    @Test
    public void aShortPhoneAnEmptyAccountAndALowBalanceAreRefused() {
        // A 10-digit phone is refused before any balance check.
        withdraw("1380013800", "wx_id", ResourceIds.yuan1Layout);
        assertEquals("请填入正确提现信息", ShadowToast.getTextOfLatestToast());
        withdraw("13800138000", "", ResourceIds.yuan1Layout);
        // The count of 2 proves the empty account produced a new toast, not the earlier one still
        // being the latest.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请填入正确提现信息", ShadowToast.getTextOfLatestToast());
        // 20 yuan would need 1000000 gold against a balance of 100000, so the request is refused
        // and the gold stays unchanged.
        withdraw("13800138000", "wx_id", ResourceIds.yuan20Layout);
        assertEquals("余额不足，当前余额为2.00元", ShadowToast.getTextOfLatestToast());
        assertEquals(100000, GoldManager.getGold());
    }

    @Test
    public void aWithdrawalWithinTheBalanceDeductsGoldAndPostsAGoldEvent() {
        EventBus.getDefault().register(this);
        try {
            withdraw("13800138000", "wx_id", ResourceIds.yuan1Layout);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("提现成功，将在7个工作日内完成提现", ShadowToast.getTextOfLatestToast());
        // A 1-yuan withdrawal takes 50000 of the 100000 gold and posts exactly one GoldEvent.
        assertEquals(50000, GoldManager.getGold());
        assertEquals(1, goldEvents);
    }
}
