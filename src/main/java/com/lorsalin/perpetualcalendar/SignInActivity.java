/*
 * Runs the sign-in screen. It shows the day count from GoldManager and lets the user sign in when
 * canSignToday allows, which pays 100 or 400 coins and opens a dialog offering a reward video. The
 * ad source is chosen by adMode: mode 1 uses a RewardVideoAD with this activity as its listener,
 * and mode 2 uses a TTRewardVideoAd delivered through TtRewardVideoCallback. AdConfigManager
 * reports the configured source through SignInRewardCallback. The public static helpers take the
 * activity as an argument so code outside it can read and set its fields or start either load.
 * After each show attempt in mode 1 or 2, adMode returns to 0 and ensureAdLoaded requests the next
 * ad.
 */
package com.lorsalin.perpetualcalendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import ads.BackClickListener;
import ads.ResourceIds;
import ads.SignInClickListener;
import ads.SignInRewardCallback;
import app.calendar.core.TtRewardVideoCallback;
import ads.config.AdConfigManager;
import app.util.AppUtils;
import app.util.GoldManager;
import app.util.ToastUtils;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import ttad.TTAdManagerHolder;

import kotlin.text.StringsKt;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class SignInActivity extends AppCompatActivity implements RewardVideoADListener {
    /**
     * Consulted first in onKeyDown. It is never assigned here, and while it is null every key goes
     * to the default handling.
     */
    public AgentWeb agentWeb;

    /**
     * Holds the last dialog built by updateSignInUi. A new dialog is built only when this is null
     * or not showing, so repeated sign-ins never stack dialogs.
     */
    public com.afollestad.materialdialogs.MaterialDialog signInDialog;

    /**
     * Set true by onADLoad and reset to false whenever loadRewardVideo creates a new ad. The
     * mode-1 readiness checks require it.
     */
    public boolean rewardAdLoaded;

    /**
     * 1 selects the RewardVideoAD path and 2 the TTRewardVideoAd path. With 0 or any other value,
     * ensureAdLoaded always requests a new ad and showAd does nothing.
     */
    public int adMode;

    /**
     * Holds the coins paid for the latest sign-in, either 100 or 400. onReward pays this same
     * amount again.
     */
    public int rewardCoins;

    /**
     * Maps boxed view ids to views for findCachedView. It is created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Holds the last ids passed to either load method. If either is blank, loading stops and
     * adMode drops to 0.
     */
    public String appId = "";

    public String posId = "";

    public final String TAG = MainActivity.class.getSimpleName();

    public TTAdNative ttAdNative;
    public TTRewardVideoAd ttRewardVideoAd;
    /**
     * Only read and written through the static helpers below.
     */
    public boolean videoCached;
    public RewardVideoAD rewardVideoAd;


    public static final int getRewardCoins(SignInActivity activity) {
        return activity.rewardCoins;
    }

    public static final boolean getVideoCached(SignInActivity activity) {
        return activity.videoCached;
    }

    public static final TTRewardVideoAd getTtRewardVideoAd(SignInActivity activity) {
        return activity.ttRewardVideoAd;
    }

    public static final com.afollestad.materialdialogs.MaterialDialog getSignInDialog(SignInActivity activity) {
        return activity.signInDialog;
    }

    /**
     * Despite the name, this runs the whole sign-in step in updateSignInUi, including paying coins
     * and opening the dialog.
     */
    public static final void refreshSignInUi(SignInActivity activity) {
        activity.updateSignInUi();
    }

    public static final void setAdMode(SignInActivity activity, int adMode) {
        activity.adMode = adMode;
    }

    public static final void setVideoCached(SignInActivity activity, boolean videoCached) {
        activity.videoCached = videoCached;
    }

    public static final void setTtRewardVideoAd(SignInActivity activity, TTRewardVideoAd ttRewardVideoAd) {
        activity.ttRewardVideoAd = ttRewardVideoAd;
    }

    @Override
    public void onADClick() {
        AppUtils.log();
    }

    @Override
    public void onADClose() {
        AppUtils.log();
    }

    @Override
    public void onADExpose() {
        AppUtils.log();
    }

    /**
     * Fires for the mode-1 ad. getExpireTimestamp is compared with SystemClock.elapsedRealtime in
     * this class, so adding the gap between wall time and elapsed time turns it into a wall-clock
     * Date. Example: expiry 5,000,000, wall now 10,000,000 and elapsed now 4,000,000 give
     * 11,000,000, which is 1,000,000 ms ahead.
     */
    @Override
    public void onADLoad() {
        RewardVideoAD rewardAd = this.rewardVideoAd;
        if (rewardAd != null) {
            this.rewardAdLoaded = true;
            StringBuilder sb = new StringBuilder();
            sb.append("load ad success ! expireTime = ");
            long currentTimeMillis = System.currentTimeMillis();
            Date expireDate = new Date(rewardAd.getExpireTimestamp() + currentTimeMillis - SystemClock.elapsedRealtime());
            String message = sb.append(expireDate).toString();
            ToastUtils.showToast(this, message);
        }

    }

    @Override
    public void onADShow() {
        AppUtils.log();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_sign_in);
        ((ImageView) this.findCachedView(ResourceIds.backBtn)).setOnClickListener(new BackClickListener(this));
        TextView signInDaysView = (TextView) this.findCachedView(ResourceIds.signInDays);
        int signDay = GoldManager.getSignDay();
        signInDaysView.setText(String.valueOf(signDay));
        boolean canSign = GoldManager.canSignToday();
        if (canSign) {
            TextView signInBtn = (TextView) this.findCachedView(ResourceIds.signInBtn);
            signInBtn.setText("签到");
            signInBtn.setOnClickListener(new SignInClickListener(this));
        } else {
            TextView signInBtn = (TextView) this.findCachedView(ResourceIds.signInBtn);
            signInBtn.setText("已签到");
        }

        this.ensureAdLoaded();
    }

    @Override
    public void onError(AdError adError) {
        String message = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
        ToastUtils.showToast(this, message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AgentWeb web = this.agentWeb;
        boolean handled = web != null && web.handleKeyEvent(keyCode, event);
        return handled ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReward() {
        // The sign-in reward was already added in updateSignInUi, so adding rewardCoins again once
        // the video reaches its reward point doubles it. For example, day 8 pays 400 at sign-in
        // and 400 more here. A video closed before that point pays nothing.
        GoldManager.addGold(this.rewardCoins);
        AppUtils.log();
    }

    @Override
    public void onVideoCached() {
        AppUtils.log();
    }

    @Override
    public void onVideoComplete() {
        AppUtils.log();
    }


    /**
     * Requests a new ad unless the current one can still be shown. Mode 1 keeps an ad that has
     * loaded, has not been shown, and has more than 10 seconds before expiry. Mode 2 keeps any
     * non-null TTRewardVideoAd.
     */
    public final void ensureAdLoaded() {
        int mode = this.adMode;
        switch (mode) {
            case 1:
                RewardVideoAD rewardAd = this.rewardVideoAd;
                // Example: at elapsedRealtime 50,000 with expiry 58,000, the test 50,000 < 48,000
                // fails, so an ad with 8 seconds left is replaced.
                if (rewardAd != null && this.rewardAdLoaded && !rewardAd.hasShown() && SystemClock.elapsedRealtime() < rewardAd.getExpireTimestamp() - 10000) {
                    return;
                }

                this.requestAd();
                break;
            case 2:
                if (this.ttRewardVideoAd == null) {
                    this.requestAd();
                }
                break;
            default:
                this.requestAd();
        }

    }

    /**
     * Leaves the choice of source to AdConfigManager. The result comes back through a
     * SignInRewardCallback built with this activity.
     */
    public final void requestAd() {
        AdConfigManager.instance.loadRewardAd(new SignInRewardCallback(this));
    }


    /**
     * Plays the current ad for modes 1 and 2, then resets to mode 0 and preloads. Because
     * ensureAdLoaded always requests in mode 0, a fresh ad is fetched after every attempt, whether
     * it succeeded or not.
     */
    public final void showAd() {
        int mode = this.adMode;
        switch (mode) {
            case 1:
                this.adMode = 1;
                RewardVideoAD rewardAd = this.rewardVideoAd;
                if (rewardAd != null) {
                    if (this.rewardAdLoaded) {
                        boolean notExpired;
                        if (!rewardAd.hasShown()) {
                            // The show check uses a 1-second margin, looser than the 10-second
                            // margin in isAdReady, so an ad offered as ready in the dialog can
                            // still be shown a few seconds later.
                            notExpired = SystemClock.elapsedRealtime() < rewardAd.getExpireTimestamp() - 1000;
                            if (notExpired) {
                                AppUtils.log();
                                rewardAd.showAD();
                                // A shown ad reports hasShown afterwards, so it is dropped from
                                // use by resetting the mode and loading again.
                                this.adMode = 0;
                                this.ensureAdLoaded();
                                return;
                            } else {
                                ToastUtils.showToast(this, "激励视频广告已过期，请再次请求广告后进行广告展示！");
                            }
                        } else {
                            ToastUtils.showToast(this, "此条广告已经展示过，请再次请求广告后进行广告展示！");
                        }
                    } else {
                        ToastUtils.showToast(this, "成功加载广告后再进行广告展示！");
                    }
                }

                // Reached after any failed mode-1 branch, including a null ad, and shown after the
                // specific toast for that case.
                Toast.makeText(this, "激励视屏逃走了，(^_^)a\n请继续收听铃声~", Toast.LENGTH_LONG).show();
                this.adMode = 0;
                this.ensureAdLoaded();
                break;
            case 2:
                this.adMode = 2;
                TTRewardVideoAd ttAd = this.ttRewardVideoAd;
                if (ttAd != null) {
                    ttAd.showRewardVideoAd(this);
                    // The reference is cleared so the same TTRewardVideoAd is never shown twice.
                    this.ttRewardVideoAd = null;
                } else {
                    ToastUtils.showToast(this, "请先加载广告");
                    Toast.makeText(this, "激励视屏逃走了，(^_^)a", Toast.LENGTH_LONG).show();
                }

                this.adMode = 0;
                this.ensureAdLoaded();
        }

    }

    /**
     * Signs in through GoldManager.sign. Only when that returns true does it update the button and
     * day count, set and pay the reward, and open the dialog. When it returns false, nothing on
     * screen changes.
     */
    public final void updateSignInUi() {
        boolean signed = GoldManager.sign();
        if (signed) {
            boolean canSign = GoldManager.canSignToday();
            // If GoldManager still allows another sign-in after this one, the button stays active
            // with a new listener.
            if (canSign) {
                TextView signInBtn = (TextView) this.findCachedView(ResourceIds.signInBtn);
                signInBtn.setText("签到");
                signInBtn.setOnClickListener(new unnamed.SignInClickListener(2, this));
            } else {
                TextView signInBtn = (TextView) this.findCachedView(ResourceIds.signInBtn);
                signInBtn.setText("已签到");
                // Removing the listener stops further taps from signing in again.
                signInBtn.setOnClickListener(null);
            }

            int signDay = GoldManager.getSignDay();
            TextView signInDaysView = (TextView) this.findCachedView(ResourceIds.signInDays);
            signInDaysView.setText(String.valueOf(signDay));
            // every fourth sign-in day pays a bigger reward
            if (signDay % 4 == 0) {
                // Example: signDay 8 gives 8 % 4 == 0 and pays 400, while signDay 9 pays 100. A
                // signDay of 0 would also pay 400.
                this.rewardCoins = 400;
            } else {
                this.rewardCoins = 100;
            }

            // Coins are paid here, before any video plays. onReward may later add the same amount
            // again.
            GoldManager.addGold(this.rewardCoins);
            // While a dialog is already showing, a sign-in still pays coins but opens no second
            // dialog.
            if (this.signInDialog == null || !this.signInDialog.isShowing()) {
                View dialogView = this.getLayoutInflater().inflate(R.layout.sign_in_dialog, null);
                // isAdReady may start an ad request as a side effect when no ad is ready, in which
                // case the dialog offers the finish button instead of the video.
                if (this.isAdReady()) {
                    TextView doubleRewardBtn = (TextView) dialogView.findViewById(R.id.lockBtn);
                    doubleRewardBtn.setText("看视频金币奖励翻倍");
                    dialogView.findViewById(R.id.lockBtn).setOnClickListener(new unnamed.SignInClickListener(0, this));
                } else {
                    TextView finishBtn = (TextView) dialogView.findViewById(R.id.lockBtn);
                    finishBtn.setText("完成");
                    dialogView.findViewById(R.id.lockBtn).setOnClickListener(new unnamed.SignInClickListener(1, this));
                }

                com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog(this);
                DialogCustomViewExtKt.customView(dialog, null, dialogView, false, false);
                this.signInDialog = dialog.cancelable(true).cancelOnTouchOutside(true);
                com.afollestad.materialdialogs.MaterialDialog shownDialog = this.signInDialog;
                if (shownDialog != null) {
                    Window window = shownDialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.color.transparent);
                        // A transparent window background lets the custom layout define the
                        // dialog's shape, and the 0.7 dim darkens the screen behind it.
                        window.setDimAmount(0.7F);
                    }
                }

                shownDialog = this.signInDialog;
                if (shownDialog != null) {
                    shownDialog.show();
                }
            }
        }

    }

    public static final void launch(Context context) {
        // A null context is ignored.
        if (context != null) {
            context.startActivity(new Intent(context, SignInActivity.class));
        }

    }

    /**
     * A new RewardVideoAD replaces any previous one, and rewardAdLoaded is reset until onADLoad
     * fires. If StringsKt.isBlank flags either id, adMode drops back to 0.
     */
    public static final void loadRewardVideo(SignInActivity activity, String appid, String posid) {
        activity.appId = appid;
        activity.posId = posid;
        if (!StringsKt.isBlank(activity.appId) && !StringsKt.isBlank(activity.posId)) {
            // This activity is the listener, so onADLoad, onError and onReward fire on it.
            activity.rewardVideoAd = new RewardVideoAD(activity, activity.appId, activity.posId, activity);
            activity.rewardAdLoaded = false;
            RewardVideoAD rewardAd = activity.rewardVideoAd;
            if (rewardAd != null) {
                rewardAd.loadAD();
            }
        } else {
            activity.adMode = 0;
        }

    }

    /**
     * Initializes TTAdManagerHolder with the app id and asks for permissions through its manager
     * where needed. It then creates a TTAdNative on the application context and loads one reward
     * video. Blank ids reset adMode to 0 and load nothing.
     */
    public static final void loadTtRewardVideo(SignInActivity activity, String appid, String posid) {
        activity.appId = appid;
        activity.posId = posid;
        if (!StringsKt.isBlank(activity.appId) && !StringsKt.isBlank(activity.posId)) {
            Context appContext = activity.getApplicationContext();
            TTAdManagerHolder.init(appContext, appid);
            TTAdManager adManager = TTAdManagerHolder.getManager(appContext, activity.appId);
            TTAdManagerHolder.getManager(appContext, activity.appId).requestPermissionIfNecessary(activity);
            activity.ttAdNative = adManager.createAdNative(appContext);
            String codeId = activity.posId;
            // Requests a 1080x1920 creative with deep links enabled in portrait, and the
            // result goes to TtRewardVideoCallback.
            AdSlot adSlot = (new AdSlot.Builder()).setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).setOrientation(TTAdConstant.VERTICAL).build();
            TTAdNative adNative = activity.ttAdNative;
            if (adNative != null) {
                adNative.loadRewardVideoAd(adSlot, new TtRewardVideoCallback(activity));
            }
        } else {
            activity.adMode = 0;
        }

    }

    /**
     * Tells whether showAd can play now, and starts loading when it cannot. Mode 1 uses the same
     * 10-second margin as ensureAdLoaded and calls requestAd directly. Mode 2 needs only a
     * non-null ad. Any other mode always answers false after requesting.
     */
    public final boolean isAdReady() {
        boolean ready = false;
        int mode = this.adMode;
        switch (mode) {
            case 1:
                RewardVideoAD rewardAd = this.rewardVideoAd;
                if (rewardAd != null && this.rewardAdLoaded && !rewardAd.hasShown() && SystemClock.elapsedRealtime() < rewardAd.getExpireTimestamp() - 10000) {
                    return true;
                }

                this.requestAd();
                break;
            case 2:
                if (this.ttRewardVideoAd == null) {
                    this.ensureAdLoaded();
                } else {
                    return true;
                }

                return ready;
            default:
                this.ensureAdLoaded();
        }

        return ready;
    }

    /**
     * Looks up each id once and reuses the view afterwards. A missing view is cached as null, and
     * because get then returns null, it is looked up again on the next call.
     */
    public View findCachedView(int id) {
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
}
