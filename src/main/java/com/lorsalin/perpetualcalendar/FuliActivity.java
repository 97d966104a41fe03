/*
 * Runs a daily welfare lottery screen that is tied to rewarded video ads from two networks. A draw
 * picks a prize tier at random, credits the gold at once through GoldManager, uses one welfare
 * count and starts a highlight animation across the prize cells. rewardState records which
 * network's ad is current (0 none, 1 GDT, 2 TT), and ensureAdLoaded, canShowAd and showAd each
 * branch on it, requesting a fresh ad through AdConfigManager whenever the current one is missing,
 * used or close to expiry. The GDT ad reports back through this activity's RewardVideoADListener
 * methods, and the TT ad loads through FuliRewardListener. The public static methods expose the
 * fields and draw methods to any code holding an instance.
 */
package com.lorsalin.perpetualcalendar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import ads.AdLoadCallback;
import ads.FuliAnimationListener;
import ads.FuliAnimatorListener;
import ads.FuliRewardListener;
import ads.ResourceIds;
import ads.RewardDialogLockListener;
import ads.RewardDialogLookListener;
import ads.config.AdConfigManager;
import app.util.GoldManager;
import app.util.AppUtils;
import app.util.ToastUtils;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import ttad.TTAdManagerHolder;
import android.text.TextUtils;
import unnamed.FuliClickListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

/**
 * Implements RewardVideoADListener because loadGdtAd passes this activity as the GDT ad's
 * listener, so load, reward, close and error events for that ad arrive here.
 */
public final class FuliActivity extends AppCompatActivity implements RewardVideoADListener {

    /**
     * 开启福利界面
     */
    public static final void launch(Context context) {
        // A null context is ignored instead of starting the screen.
        if (context != null) {
            context.startActivity(new Intent(context, FuliActivity.class));
        }
    }

    public final String TAG = MainActivity.class.getSimpleName();
    public RewardVideoAD gdtRewardVideoAd;//广点通广告
    public boolean gdtAdLoaded;//广点通广告是否已经加载成功
    public TTAdNative ttAdNative;
    /**
     * Set to a loaded TT ad through setTtRewardVideoAd and cleared to null in showAd right after
     * showing, so a non-null value means an unshown ad is ready.
     */
    public TTRewardVideoAd ttRewardVideoAd;
    public boolean ttVideoLoaded;//头条广告是否已经加载成功
    public boolean rewardVideoShowing;//激励视频是否正在展示
    public int rewardState;//广告状态，0是没确定，1是广点通广告，2是头条广告
    public boolean rewardGranted;//是否拿到奖励
    public boolean animationCancelled;

    /**
     * Hold the ids from the last loadTtAd or loadGdtAd call, stored even when they are empty and
     * the load is skipped.
     */
    public String appId = "";
    public String posId = "";

    /**
     * The current draw animation; while it is started drawLottery refuses a new draw, and
     * onDestroy cancels it.
     */
    public ValueAnimator prizeAnimator;
    public Random random = new Random();

    /**
     * Set by drawLottery before the animation starts: 0 for the no-prize tier, otherwise the gold
     * already credited; onReward may credit it again.
     */
    public int prizeAmount;//抽到奖励金额

    /**
     * The dialog last built by showRewardDialog; while it is showing, no second dialog is opened.
     */
    public MaterialDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses light status bar text over the screen's header.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_fuli);

        ((ImageView) findCachedView(ResourceIds.backBtn)).
                setOnClickListener(new FuliClickListener(0, this));

        ((LinearLayout) findCachedView(ResourceIds.layout9)).
                setOnClickListener(new FuliClickListener(1, this));

        ((TextView) findCachedView(ResourceIds.chouBtn)).
                setOnClickListener(new FuliClickListener(2, this));
        ((TextView) findCachedView(ResourceIds.lookBtn)).
                setOnClickListener(new FuliClickListener(3, this));

        // Index 0 matches no case, so this only resets all eight cells to the plain background.
        highlightLayout(0);

        // The returned count is discarded here; onADLoad reads it again to decide the look button.
        GoldManager.getDailyWelfareCount();

        // With rewardState still 0 this takes the default branch and requests an ad at once.
        ensureAdLoaded();
    }

    /**
     * Looks each view up by resource id once and keeps it in viewCache, which is created on first
     * use. An id with no view stores null, so each later call for it searches the layout again.
     */
    public View findCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }

    public HashMap viewCache;

    /**
     * The static helpers from here to setAnimationCancelled only forward to one instance's method
     * or field.
     */
    public static final void selectItem(FuliActivity fuliActivity, int position) {
        fuliActivity.highlightLayout(position);
    }

    public static final int prizeOf(FuliActivity fuliActivity, int position) {
        return fuliActivity.prizeForIndex(position);
    }

    /**
     * Maps a grid position to its gold value, matching the positions drawLottery picks: e.g. 6
     * gives 300. Position 1, the no-prize cell, and any index not listed give 0.
     */
    public final int prizeForIndex(int index) {
        int amount = 0;
        switch (index) {
            case 2:
                amount = 999;
                break;
            case 3:
                amount = 50;
                break;
            case 4:
                amount = 100;
                break;
            case 5:
                amount = 10;
                break;
            case 6:
                amount = 300;
                break;
            case 7:
                amount = 1;
                break;
            case 8:
                amount = 200;
                break;
        }
        return amount;
    }

    public static final boolean isRewardVideoShowing(FuliActivity fuliActivity) {
        return fuliActivity.rewardVideoShowing;
    }

    public static final TTRewardVideoAd getTtRewardVideoAd(FuliActivity fuliActivity) {
        return fuliActivity.ttRewardVideoAd;
    }

    public static final boolean isTtVideoLoaded(FuliActivity fuliActivity) {
        return fuliActivity.ttVideoLoaded;
    }

    public static final boolean isRewardGranted(FuliActivity fuliActivity) {
        return fuliActivity.rewardGranted;
    }

    public static final void startLottery(FuliActivity fuliActivity) {
        fuliActivity.drawLottery();
    }

    public static final int getPrizeAmount(FuliActivity fuliActivity) {
        return fuliActivity.prizeAmount;
    }

    public static final MaterialDialog getDialog(FuliActivity fuliActivity) {
        return fuliActivity.dialog;
    }

    public static final void setRewardVideoShowing(FuliActivity fuliActivity, boolean showing) {
        fuliActivity.rewardVideoShowing = showing;
    }

    public static final void setRewardState(FuliActivity fuliActivity, int state) {
        fuliActivity.rewardState = state;
    }

    public static final void setTtVideoLoaded(FuliActivity fuliActivity, boolean loaded) {
        fuliActivity.ttVideoLoaded = loaded;
    }

    public static final void setRewardGranted(FuliActivity fuliActivity, boolean granted) {
        fuliActivity.rewardGranted = granted;
    }

    public static final void setTtRewardVideoAd(FuliActivity fuliActivity, TTRewardVideoAd ad) {
        fuliActivity.ttRewardVideoAd = ad;
    }

    public static final boolean isAnimationCancelled(FuliActivity fuliActivity) {
        return fuliActivity.animationCancelled;
    }

    public static final void setAnimationCancelled(FuliActivity fuliActivity, boolean cancelled) {
        fuliActivity.animationCancelled = cancelled;
    }

    /**
     * Does nothing but show a toast while a draw animation is still running. Otherwise it picks a
     * prize, credits it, starts the animation and uses one welfare count.
     */
    public final void drawLottery() {
        if (prizeAnimator == null || !prizeAnimator.isStarted()) {
            prizeAmount = 0;//初始化奖励金额为0
            // The value is 0 to 999, and earlier branches win, so overlapping range ends count
            // only once: 999 gives 999 (1 in 1000), 996–998 give 300 (3), 985–995 give 200 (11),
            // 965–984 give 100 (20), 920–964 give 50 (45), 750–919 give 10 (170), 500–749 give 1
            // (250), and 0–499 give nothing (500).
            int prizeIndex = random.nextInt(1000);
            int position;
            if (prizeIndex == 999) {
                position = 2;//恭喜你,抽到【999】等奖
                prizeAmount = 999;
                // Gold is credited before the animation runs, so leaving the screen mid-spin still
                // keeps the prize.
                GoldManager.addGold(999);
            } else if (prizeIndex >= 996 && prizeIndex <= 999) {
                position = 6;//恭喜你,抽到【300】等奖
                prizeAmount = 300;
                GoldManager.addGold(300);
            } else if (prizeIndex >= 985 && prizeIndex <= 996) {
                position = 8;//恭喜你,抽到【200】等奖
                prizeAmount = 200;
                GoldManager.addGold(200);
            } else if (prizeIndex >= 965 && prizeIndex <= 985) {
                position = 4;//恭喜你,抽到【100】等奖
                prizeAmount = 100;
                GoldManager.addGold(100);
            } else if (prizeIndex >= 920 && prizeIndex <= 965) {
                position = 3;//恭喜你,抽到【50】等奖
                prizeAmount = 50;
                GoldManager.addGold(50);
            } else if (prizeIndex >= 750 && prizeIndex <= 920) {
                position = 5;//恭喜你,抽到【10】等奖
                prizeAmount = 10;
                GoldManager.addGold(10);
            } else if (prizeIndex >= 500 && prizeIndex <= 750) {
                position = 7;//恭喜你,抽到【1】等奖
                prizeAmount = 1;
                GoldManager.addGold(1);
            } else {
                // Half of all draws land here: no gold, and prizeAmount stays 0.
                position = 1;
            }
            // The animated value runs from 0 to 15 plus the position over 4 s, e.g. position 5
            // ends at 20; both listeners are also given the final position.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 16 + position - 1);
            valueAnimator.setDuration(4000);
            valueAnimator.addUpdateListener(new FuliAnimationListener(this, position));
            valueAnimator.addListener(new FuliAnimatorListener(this, position));
            valueAnimator.start();
            // Kept so that the next call can tell the draw is still running.
            prizeAnimator = valueAnimator;

            // A welfare count is used on every draw, including one that wins nothing.
            GoldManager.consumeWelfare();//消耗一次福利次数
            return;
        } else {
            Toast.makeText(this, "正在抽将", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Resets all eight cells to white_5_bg, then marks only the cell for index 1 to 8 with
     * white_5_bg_n; any other index leaves every cell plain.
     */
    public final void highlightLayout(int index) {
        ((RelativeLayout) findCachedView(ResourceIds.layout1)).setBackgroundResource(R.drawable.white_5_bg);
        ((RelativeLayout) findCachedView(ResourceIds.layout2)).setBackgroundResource(R.drawable.white_5_bg);
        ((RelativeLayout) findCachedView(ResourceIds.layout3)).setBackgroundResource(R.drawable.white_5_bg);
        ((RelativeLayout) findCachedView(ResourceIds.layout4)).setBackgroundResource(R.drawable.white_5_bg);
        ((RelativeLayout) findCachedView(ResourceIds.layout5)).setBackgroundResource(R.drawable.white_5_bg);
        ((RelativeLayout) findCachedView(ResourceIds.layout6)).setBackgroundResource(R.drawable.white_5_bg);
        ((RelativeLayout) findCachedView(ResourceIds.layout7)).setBackgroundResource(R.drawable.white_5_bg);
        ((RelativeLayout) findCachedView(ResourceIds.layout8)).setBackgroundResource(R.drawable.white_5_bg);
        switch (index) {
            case 1:
                ((RelativeLayout) findCachedView(ResourceIds.layout1)).setBackgroundResource(R.drawable.white_5_bg_n);
                break;
            case 2:
                ((RelativeLayout) findCachedView(ResourceIds.layout2)).setBackgroundResource(R.drawable.white_5_bg_n);
                break;
            case 3:
                ((RelativeLayout) findCachedView(ResourceIds.layout3)).setBackgroundResource(R.drawable.white_5_bg_n);
                break;
            case 4:
                ((RelativeLayout) findCachedView(ResourceIds.layout4)).setBackgroundResource(R.drawable.white_5_bg_n);
                break;
            case 5:
                ((RelativeLayout) findCachedView(ResourceIds.layout5)).setBackgroundResource(R.drawable.white_5_bg_n);
                break;
            case 6:
                ((RelativeLayout) findCachedView(ResourceIds.layout6)).setBackgroundResource(R.drawable.white_5_bg_n);
                break;
            case 7:
                ((RelativeLayout) findCachedView(ResourceIds.layout7)).setBackgroundResource(R.drawable.white_5_bg_n);
                break;
            case 8:
                ((RelativeLayout) findCachedView(ResourceIds.layout8)).setBackgroundResource(R.drawable.white_5_bg_n);
                break;
        }
    }

    @Override
    public void onADClick() {
        AppUtils.log();
    }

    @Override
    public void onADClose() {
        // A doubling video pays in onReward. Any other video starts a new draw.
        if (!rewardGranted) {
            drawLottery();
        }
        AppUtils.log();
    }

    @Override
    public void onADExpose() {
        AppUtils.log();
    }

    @Override
    public void onADLoad() {
        // Acts only when a GDT ad object exists, and marks it ready for canShowAd and showAd.
        if (gdtRewardVideoAd != null) {
            gdtAdLoaded = true;
            StringBuilder message = new StringBuilder("load ad success ! expireTime = ");
            // The expiry is on the elapsedRealtime clock, so the time remaining is added to the
            // wall clock: with elapsedRealtime at 100000 and an expiry of 1900000, the toast shows
            // a time 1800000 ms (30 min) from now.
            long expireTime = (System.currentTimeMillis() +
                    gdtRewardVideoAd.getExpireTimestamp() - SystemClock.elapsedRealtime());
            ToastUtils.showToast(this, message.append(new Date(expireTime)).toString());
            // The screen's look button is hidden while daily welfare draws remain and shown once
            // they are used up.
            if (GoldManager.getDailyWelfareCount() > 0) {
                ((TextView) findCachedView(ResourceIds.lookBtn)).setVisibility(View.GONE);
            } else {
                ((TextView) findCachedView(ResourceIds.lookBtn)).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onADShow() {
        AppUtils.log();
    }

    @Override
    public void onReward() {
        // When the reward was granted, the prize already credited in drawLottery is added a second
        // time once the video reaches its reward point.
        if (rewardGranted) {
            GoldManager.addGold(prizeAmount);
        }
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

    @Override
    public void onError(AdError adError) {
        // Reports the GDT error code and message as a toast; no reload is started here.
        ToastUtils.showToast(this, String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onDestroy() {
        if (prizeAnimator != null) {
            // Stops a running spin so that no further animation updates arrive after destruction.
            prizeAnimator.cancel();
        }
        // A reward dialog still showing is dismissed with its window.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Sets up the TT SDK with the given ids and starts loading a rewarded video whose result goes
     * to FuliRewardListener. If either id is empty, rewardState is reset to 0 and nothing is
     * loaded, though the ids are still stored.
     */
    public static final void loadTtAd(FuliActivity activity, final String appId, final String posId) {
        activity.appId = appId;
        activity.posId = posId;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            activity.rewardState = 0;
            return;
        }

        //step1:初始化sdk
        TTAdManagerHolder.init(activity.getApplicationContext(), appId);
        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdManager ttAdManager = TTAdManagerHolder.getManager(activity.getApplicationContext(), appId);
        // Asks for the SDK's permissions, with this activity as the host.
        TTAdManagerHolder.getManager(activity.getApplicationContext(), appId).requestPermissionIfNecessary(activity);
        activity.ttAdNative = ttAdManager.createAdNative(activity.getApplicationContext());

        // The slot requests the ad for posId in portrait at 1080x1920, with deep links allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(activity.posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        if (activity.ttAdNative != null) {
            activity.ttAdNative.loadRewardVideoAd(adSlot, new FuliRewardListener(activity));
        }
    }

    /**
     * Creates a new GDT ad with this activity as its listener and starts loading it; gdtAdLoaded
     * stays false until onADLoad. Empty ids reset rewardState to 0 and skip the load.
     */
    public static final void loadGdtAd(FuliActivity activity, final String appId, final String posId) {
        activity.appId = appId;
        activity.posId = posId;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            activity.rewardState = 0;
            return;
        }
        activity.gdtRewardVideoAd = new RewardVideoAD(activity, activity.appId, activity.posId, activity);
        activity.gdtAdLoaded = false;
        if (activity.gdtRewardVideoAd != null) {
            activity.gdtRewardVideoAd.loadAD();
        }
    }

    /**
     * Requests a new ad only when the current network has none that can be used: for GDT when the
     * ad is missing, not loaded, already shown or within 10 s of expiry; for TT when no ad object
     * is held; for rewardState 0 or any other value, every time.
     */
    public final void ensureAdLoaded() {
        switch (rewardState) {
            case 1: {
                boolean needLoad = true;
                if (gdtRewardVideoAd != null && gdtAdLoaded && !gdtRewardVideoAd.hasShown()) {
                    long delta = 10000;//提前10s过期
                    // e.g. an expiry of 600000 on the elapsedRealtime clock counts as out of date
                    // from 590000 onward.
                    boolean gdt_ad_outofdate = SystemClock.elapsedRealtime() >= gdtRewardVideoAd.getExpireTimestamp() - delta;
                    if (!gdt_ad_outofdate) {
                        needLoad = false;
                    }
                }
                if (needLoad) {
                    requestAdLoad();
                }
            }
            break;
            case 2: {
                if (ttRewardVideoAd == null) {
                    requestAdLoad();
                }
            }
            break;
            default: {
                requestAdLoad();
            }
            break;
        }
    }

    /**
     * Reports whether the current ad can be shown now, and starts loading a replacement when it
     * cannot. GDT uses the same 10 s margin as ensureAdLoaded, TT only needs an ad to be held, and
     * rewardState 0 always returns false after requesting a load.
     */
    public final boolean canShowAd() {
        boolean canShow = false;
        switch (rewardState) {
            case 1: {
                if (gdtRewardVideoAd != null && gdtAdLoaded && !gdtRewardVideoAd.hasShown()) {
                    long delta = 10000;//提前10s过期
                    // True while the ad is still valid for more than 10 s.
                    canShow = SystemClock.elapsedRealtime() < gdtRewardVideoAd.getExpireTimestamp() - delta;
                }
                if (!canShow) {
                    requestAdLoad();
                }
            }
            break;
            case 2: {
                if (ttRewardVideoAd != null) {
                    canShow = true;
                } else {
                    ensureAdLoaded();
                }
            }
            break;
            default: {
                ensureAdLoaded();
            }
            break;
        }
        return canShow;
    }

    public final void requestAdLoad() {
        // Leaves the choice of network and ids to AdConfigManager; the callback is given this
        // activity.
        AdConfigManager.instance.loadRewardAd(new AdLoadCallback(this));
    }

    /**
     * Opens the gold-won dialog unless one is already showing. A prize of 0 or less opens nothing,
     * so a no-prize draw gets no dialog. The look button is visible only when canShowAd is true,
     * and that check may start an ad load; both button listeners get the prize amount.
     */
    public static final void showRewardDialog(FuliActivity activity, int prize) {
        if (activity.dialog == null || !activity.dialog.isShowing()) {
            if (prize <= 0) {
                return;
            }
            View contentView = activity.getLayoutInflater().inflate(R.layout.fuli_dialog, null);
            ((TextView) contentView.findViewById(R.id.title)).setText("金币+" + prize);
            if (activity.canShowAd()) {
                contentView.findViewById(R.id.lookBtn).setVisibility(View.VISIBLE);
            } else {
                contentView.findViewById(R.id.lookBtn).setVisibility(View.INVISIBLE);
            }
            contentView.findViewById(R.id.lookBtn).setOnClickListener(new RewardDialogLookListener(activity, prize));
            contentView.findViewById(R.id.lockBtn).setOnClickListener(new RewardDialogLockListener(activity, prize));
            MaterialDialog materialDialog = new MaterialDialog(activity);
            // 其余参数取默认值（与掩码 13 相同）
            DialogCustomViewExtKt.customView(materialDialog, null, contentView, false, false);
            // The dialog can be closed with back or by touching outside it.
            activity.dialog = materialDialog.
                    cancelable(true).
                    cancelOnTouchOutside(true);
            if (activity.dialog != null && activity.dialog.getWindow() != null) {
                Window window = activity.dialog.getWindow();
                // A transparent window background lets the custom layout's own shape show, and the
                // backdrop is dimmed to 70%.
                window.setBackgroundDrawableResource(R.color.transparent);
                window.setDimAmount(0.7f);
            }
            if (activity.dialog != null) {
                activity.dialog.show();
            }
        }
    }

    /**
     * Shows the current network's ad, then sets rewardState to 0 and calls ensureAdLoaded, so a
     * new ad is always requested. With rewardState 0 nothing is shown or loaded.
     */
    public final void showAd() {
        switch (rewardState) {
            case 1: {
                rewardState = 1;
                if (gdtRewardVideoAd != null) {
                    if (gdtAdLoaded) {
                        if (gdtRewardVideoAd.hasShown()) {
                            ToastUtils.showToast(this, "此条广告已经展示过，请再次请求广告后进行广告展示！");
                        } else if (SystemClock.elapsedRealtime() >= gdtRewardVideoAd.getExpireTimestamp() - 1000) {
                            ToastUtils.showToast(this, "激励视频广告已过期，请再次请求广告后进行广告展示！");
                        } else {
                            AppUtils.log();
                            gdtRewardVideoAd.showAD();
                            rewardState = 0;
                            ensureAdLoaded();
                            // Returns so that the fallback toast below is skipped after a
                            // successful show.
                            return;
                        }
                    } else {
                        ToastUtils.showToast(this, "成功加载广告后再进行广告展示！");
                    }
                }
                // Reached when the GDT ad is missing or could not be shown.
                Toast.makeText(this, "激励视屏逃走了，(^_^)a\n请继续收听铃声~", Toast.LENGTH_LONG).show();
                rewardState = 0;
                ensureAdLoaded();
            }
            break;
            case 2: {
                rewardState = 2;
                if (ttRewardVideoAd != null) {
                    ttRewardVideoAd.showRewardVideoAd(this);
                    // Cleared right after showing, so the same TT ad is never shown twice.
                    ttRewardVideoAd = null;
                } else {
                    ToastUtils.showToast(this, "请先加载广告");
                    Toast.makeText(this, "激励视屏逃走了，(^_^)a", Toast.LENGTH_LONG).show();
                }
                rewardState = 0;
                ensureAdLoaded();
            }
            break;
        }
    }


}
