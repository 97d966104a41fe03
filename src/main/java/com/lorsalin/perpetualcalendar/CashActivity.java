/*
 * Cash-out screen that turns the stored gold count into a money balance at 50000 gold per unit and
 * lets the user pick an amount and a payment channel. On submit it checks the entered details and
 * the balance, then writes the reduced gold back through GoldManager's preferences and posts a
 * GoldEvent on EventBus. Clicks are handled by CashClickListener instances told apart by an index
 * from 0 to 8, which reach the activity through the static entry points. Every view access goes
 * through findView, so each view is looked up only once.
 */
package com.lorsalin.perpetualcalendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.lorsalin.perpetualcalendar.model.GoldEvent;

import ads.ResourceIds;

import app.util.GoldManager;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.HashMap;

import unnamed.CashClickListener;

public final class CashActivity extends AppCompatActivity {
    /**
     * Formats the balance with two decimals, so 2.5 is shown as "2.50".
     */
    public final DecimalFormat moneyFormat = new DecimalFormat("0.00");
    /**
     * Placeholder until onCreate replaces it with the value derived from the gold count.
     */
    public float balance = 100.0F;
    /**
     * Chosen amount in money units; only 1, 20, 50, 100 and 200 match a button, and the default of
     * 1 matches the initial highlight.
     */
    public int selectedAmount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_cash);
        ((ImageView) this.findView(ResourceIds.backBtn)).setOnClickListener((new CashClickListener(0, this)));
        ((RelativeLayout) this.findView(ResourceIds.weixinBtn)).setOnClickListener((new CashClickListener(1, this)));
        ((RelativeLayout) this.findView(ResourceIds.zhifubaoBtn)).setOnClickListener((new CashClickListener(2, this)));
        ((TextView) this.findView(ResourceIds.cashBtn)).setOnClickListener((new CashClickListener(3, this)));
        // Starts on the WeChat channel so the amount labels and account hint are filled before the
        // user picks one.
        this.setPaymentType(true);
        ((RelativeLayout) this.findView(ResourceIds.yuan1Layout)).setOnClickListener((new CashClickListener(4, this)));
        ((RelativeLayout) this.findView(ResourceIds.yuan20Layout)).setOnClickListener((new CashClickListener(5, this)));
        ((RelativeLayout) this.findView(ResourceIds.yuan50Layout)).setOnClickListener((new CashClickListener(6, this)));
        ((RelativeLayout) this.findView(ResourceIds.yuan100Layout)).setOnClickListener((new CashClickListener(7, this)));
        ((RelativeLayout) this.findView(ResourceIds.yuan200Layout)).setOnClickListener((new CashClickListener(8, this)));
        this.highlightAmount(1);
        // Example: 125000 gold gives a balance of 2.5, which is enough for the 1 option but not
        // for 20.
        this.balance = (float) GoldManager.getGold() / 50000.0F;
    }

    /**
     * Lazily creates the cache and stores each lookup by id; a null result is stored too, but
     * reading null back counts as a miss, so that id is searched again on the next call.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Shows the underline of the chosen channel, hides the other one, and relabels the five amount
     * buttons and the account prompt and hint; selectedAmount is left unchanged.
     */
    public final void setPaymentType(boolean weixinSelected) {
        if (weixinSelected) {
            View weixinBtnLine = this.findView(ResourceIds.weixinBtnLine);
            weixinBtnLine.setVisibility(View.VISIBLE);
            View zhufubaoBtnLine = this.findView(ResourceIds.zhufubaoBtnLine);
            zhufubaoBtnLine.setVisibility(View.GONE);
            TextView yuan1 = (TextView) this.findView(ResourceIds.yuan1);
            yuan1.setText("微信提现");
            TextView yuan20 = (TextView) this.findView(ResourceIds.yuan20);
            yuan20.setText("微信提现");
            TextView yuan50 = (TextView) this.findView(ResourceIds.yuan50);
            yuan50.setText("微信提现");
            TextView yuan100 = (TextView) this.findView(ResourceIds.yuan100);
            yuan100.setText("微信提现");
            TextView yuan200 = (TextView) this.findView(ResourceIds.yuan200);
            yuan200.setText("微信提现");
            TextView numStyle = (TextView) this.findView(ResourceIds.numStyle);
            numStyle.setText("微信号：");
            EditText numStyleEdit = (EditText) this.findView(ResourceIds.numStyleEdit);
            numStyleEdit.setHint("请输入您的微信号");
        } else {
            View zhufubaoBtnLine = this.findView(ResourceIds.zhufubaoBtnLine);
            zhufubaoBtnLine.setVisibility(View.VISIBLE);
            View weixinBtnLine = this.findView(ResourceIds.weixinBtnLine);
            weixinBtnLine.setVisibility(View.GONE);
            TextView yuan1 = (TextView) this.findView(ResourceIds.yuan1);
            yuan1.setText("支付宝提现");
            TextView yuan20 = (TextView) this.findView(ResourceIds.yuan20);
            yuan20.setText("支付宝提现");
            TextView yuan50 = (TextView) this.findView(ResourceIds.yuan50);
            yuan50.setText("支付宝提现");
            TextView yuan100 = (TextView) this.findView(ResourceIds.yuan100);
            yuan100.setText("支付宝提现");
            TextView yuan200 = (TextView) this.findView(ResourceIds.yuan200);
            yuan200.setText("支付宝提现");
            TextView numStyle = (TextView) this.findView(ResourceIds.numStyle);
            numStyle.setText("支付宝号：");
            EditText numStyleEdit = (EditText) this.findView(ResourceIds.numStyleEdit);
            numStyleEdit.setHint("请输入您的支付宝号");
        }

    }

    // Entry points used by the click listeners
    public static final void requestWithdraw(CashActivity activity) {
        activity.submitWithdraw();
    }

    public static final void selectAmount(CashActivity activity, int amount) {
        activity.highlightAmount(amount);
    }

    public static final void selectPaymentType(CashActivity activity, boolean weixinSelected) {
        activity.setPaymentType(weixinSelected);
    }

    /**
     * Resets all five backgrounds to the unselected drawable before marking one, so exactly one
     * stays highlighted; any value outside the five cases is still stored but leaves none
     * highlighted.
     */
    public final void highlightAmount(int amount) {
        this.selectedAmount = amount;
        ((RelativeLayout) this.findView(ResourceIds.yuan1Layout)).setBackgroundResource(R.drawable.yuan_bg_u);
        ((RelativeLayout) this.findView(ResourceIds.yuan20Layout)).setBackgroundResource(R.drawable.yuan_bg_u);
        ((RelativeLayout) this.findView(ResourceIds.yuan50Layout)).setBackgroundResource(R.drawable.yuan_bg_u);
        ((RelativeLayout) this.findView(ResourceIds.yuan100Layout)).setBackgroundResource(R.drawable.yuan_bg_u);
        ((RelativeLayout) this.findView(ResourceIds.yuan200Layout)).setBackgroundResource(R.drawable.yuan_bg_u);
        switch (amount) {
            case 1:
                ((RelativeLayout) this.findView(ResourceIds.yuan1Layout)).setBackgroundResource(R.drawable.yuan_bg);
                break;
            case 20:
                ((RelativeLayout) this.findView(ResourceIds.yuan20Layout)).setBackgroundResource(R.drawable.yuan_bg);
                break;
            case 50:
                ((RelativeLayout) this.findView(ResourceIds.yuan50Layout)).setBackgroundResource(R.drawable.yuan_bg);
                break;
            case 100:
                ((RelativeLayout) this.findView(ResourceIds.yuan100Layout)).setBackgroundResource(R.drawable.yuan_bg);
                break;
            case 200:
                ((RelativeLayout) this.findView(ResourceIds.yuan200Layout)).setBackgroundResource(R.drawable.yuan_bg);
        }

    }

    public final void submitWithdraw() {
        // Only the length is checked: any 11 characters pass, whatever they contain.
        boolean phoneValid = ((EditText) this.findView(ResourceIds.phoneEdit)).getText().toString().length() == 11;
        boolean accountEmpty = false;
        if (!phoneValid) {
            this.showToast("请填入正确提现信息");
        } else {
            EditText numStyleEdit = (EditText) this.findView(ResourceIds.numStyleEdit);
            if (numStyleEdit.getText().toString().length() == 0) {
                accountEmpty = true;
            }

            if (!accountEmpty) {
                // Compares money units with money units, so balance 2.5 with amount 20 shows the
                // insufficient-balance toast and changes nothing.
                if (this.balance < (float) this.selectedAmount) {
                    this.showToast("余额不足，当前余额为" + this.moneyFormat.format(Float.valueOf(this.balance)) + '元');
                } else {
                    this.balance -= (float) this.selectedAmount;
                    // Converts the amount back to gold at the same rate used in onCreate, e.g. 20
                    // becomes 1000000 gold.
                    int cost = this.selectedAmount * 50000;
                    int gold = GoldManager.getGold();
                    int remaining;
                    // Clamps the stored count at zero when the cost exceeds the current gold.
                    if (cost <= gold) {
                        remaining = gold - cost;
                    } else {
                        remaining = 0;
                    }

                    // commit writes synchronously, so the count is saved before the GoldEvent
                    // tells subscribers to refresh.
                    GoldManager.prefs.edit().putInt("gold_count", remaining).commit();
                    EventBus.getDefault().post(new GoldEvent());
                    this.showToast("提现成功，将在7个工作日内完成提现");
                }
                // Skips the shared error toast below, which is reached only when the account field
                // is empty.
                return;
            }

            this.showToast("请填入正确提现信息");
        }

    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * A null context is ignored and no screen is opened.
     */
    public static final void start(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, CashActivity.class));
        }

    }

    /**
     * Maps view ids to views; null until findView first runs.
     */
    public HashMap viewCache;

}
