/*
 * Hosts the task fragment and serves reward videos through one of two ad SDK paths, chosen by
 * adState. onCreate starts the runtime permission request, then asks for a first ad through
 * loadRewardAd, which passes a RenwuRewardCallback to AdConfigManager. The static helpers take the
 * activity as an argument, so code outside the class can set adState, build a RewardVideoAD or
 * TTRewardVideoAd, and store the result. isRewardReady and ensureAdLoaded apply the same freshness
 * tests for each path. showRewardAd shows the held ad, then resets adState and requests the next
 * one.
 */
package com.lorsalin.perpetualcalendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import ads.RenwuRewardCallback;
import ads.RenwuRewardListener;
import ads.config.AdConfigManager;
import app.profile.HomeTaskFragment;
import app.util.AppUtils;
import app.util.GoldManager;
import app.util.ToastUtils;
import ttad.TTAdManagerHolder;

import kotlin.text.StringsKt;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.option.Option;

import java.util.Date;
import java.util.Locale;

import unnamed.RenwuPermissionCallback;

/**
 * Screen that hosts the task fragment and shows reward videos from one of two ad paths. adState
 * picks the path. STATE_UNKNOWN, or any unlisted value, makes every check below request a fresh ad.
 */
public final class RenwuActivity extends AppCompatActivity implements RewardVideoADListener {

    /**
     * Ad path codes stored in adState; only STATE_GDT and STATE_TOUTIAO have their own branches
     * below.
     */
    private static final int STATE_UNKNOWN = 0;
    private static final int STATE_GDT = 1;
    private static final int STATE_TOUTIAO = 2;

    /**
     * Set by onADLoad and cleared by loadGdtRewardAd when a new RewardVideoAD is built; only the
     * STATE_GDT checks read it.
     */
    public boolean adLoaded;
    /**
     * Read and written only through getAdFlag and setAdFlag.
     */
    public boolean adFlag;
    public String appId = "";
    public String posId = "";
    public RewardVideoAD rewardVideoAd;
    /**
     * Starts at 0 (STATE_UNKNOWN) as an int field default, is changed through setAdState, and is
     * reset to STATE_UNKNOWN after each showRewardAd call that matches a branch.
     */
    public int adState;
    public TTAdNative ttAdNative;
    /**
     * Holds the loaded ad until showRewardAd shows it and clears it; on the STATE_TOUTIAO path a
     * non-null value alone counts as ready.
     */
    public TTRewardVideoAd ttRewardVideoAd;
    public final String TAG = RenwuActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_renwu);
        // The granted and denied outcomes each get a RenwuPermissionCallback carrying the saved
        // state, told apart by the first argument, 0 or 1.
        Option requester = AndPermission.with(this);
        requester.runtime().permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}).onGranted(new RenwuPermissionCallback(0, this, savedInstanceState)).onDenied(new RenwuPermissionCallback(1, this, savedInstanceState)).start();
        // adState is still STATE_UNKNOWN at this point, so this call always takes the default
        // branch and requests an ad.
        ensureAdLoaded();
    }

    /**
     * Reports whether showRewardAd can show an ad now, and starts a new request whenever the
     * answer is false. On the STATE_GDT path the ad must be loaded, not yet shown and more than 10
     * s from expiry. For example, with an expire timestamp of 100000 ms in elapsed-realtime, it
     * counts as ready only while SystemClock.elapsedRealtime() is below 90000.
     */
    public final boolean isRewardReady() {
        switch (adState) {
            case STATE_GDT: {
                if (adLoaded && rewardVideoAd != null && !rewardVideoAd.hasShown() &&
                        SystemClock.elapsedRealtime() < rewardVideoAd.getExpireTimestamp() - 10 * 1000) {
                    return true;
                }
                loadRewardAd();
                return false;
            }
            case STATE_TOUTIAO: {
                if (ttRewardVideoAd == null) {
                    ensureAdLoaded();
                    return false;
                }
                return true;
            }
            case STATE_UNKNOWN:
            default: {
                ensureAdLoaded();
                return false;
            }
        }
    }

    /**
     * Uses the same tests as isRewardReady but returns nothing. It requests a new ad only when the
     * current path holds nothing usable, so calling it while a fresh ad is held does nothing.
     */
    public final void ensureAdLoaded() {
        switch (adState) {
            case STATE_GDT: {
                if (!adLoaded || rewardVideoAd == null || rewardVideoAd.hasShown() ||
                        SystemClock.elapsedRealtime() >= (rewardVideoAd.getExpireTimestamp() - 10 * 1000
                        )) {
                    loadRewardAd();
                }
                break;
            }
            case STATE_TOUTIAO: {
                if (ttRewardVideoAd == null) {
                    loadRewardAd();
                }
                break;
            }
            case STATE_UNKNOWN:
            default: {
                loadRewardAd();
                break;
            }
        }
    }

    /**
     * Shows the held ad for the current path. With an adState that matches neither case, nothing
     * happens, not even a reload.
     */
    public final void showRewardAd() {
        switch (adState) {
            case STATE_GDT: {
                adState = STATE_GDT;
                if (rewardVideoAd != null) {
                    if (adLoaded) {
                        if (!rewardVideoAd.hasShown()) {
                            long delta = 1000;
                            //广告展示检查1秒
                            boolean notExpired = SystemClock.elapsedRealtime() < (rewardVideoAd.getExpireTimestamp() - delta);
                            if (notExpired) {
                                AppUtils.log();
                                rewardVideoAd.showAD();
                                // Resetting to STATE_UNKNOWN sends ensureAdLoaded to its default
                                // branch, which requests a new ad for the next show.
                                adState = STATE_UNKNOWN;
                                ensureAdLoaded();
                                return;
                            }
                            ToastUtils.showToast(this, "\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u5df2\u8fc7\u671f\uff0c\u8bf7\u518d\u6b21\u8bf7\u6c42\u5e7f\u544a\u540e\u8fdb\u884c\u5e7f\u544a\u5c55\u793a\uff01");
                        } else {
                            ToastUtils.showToast(this, "\u6b64\u6761\u5e7f\u544a\u5df2\u7ecf\u5c55\u793a\u8fc7\uff0c\u8bf7\u518d\u6b21\u8bf7\u6c42\u5e7f\u544a\u540e\u8fdb\u884c\u5e7f\u544a\u5c55\u793a\uff01");
                        }
                    } else {
                        ToastUtils.showToast(this, "\u6210\u529f\u52a0\u8f7d\u5e7f\u544a\u540e\u518d\u8fdb\u884c\u5e7f\u544a\u5c55\u793a\uff01");
                    }
                }
                // Reached by every STATE_GDT outcome that does not show the ad, including a null
                // rewardVideoAd, so this toast follows any of the three above before the reset and
                // reload.
                Toast.makeText(this, "\u6fc0\u52b1\u89c6\u5c4f\u9003\u8d70\u4e86\uff0c(^_^)a\n\u8bf7\u7ee7\u7eed\u6536\u542c\u94c3\u58f0~", Toast.LENGTH_LONG).show();
                adState = STATE_UNKNOWN;
                ensureAdLoaded();
                break;
            }
            case STATE_TOUTIAO: {
                adState = STATE_TOUTIAO;
                if (ttRewardVideoAd != null) {
                    ttRewardVideoAd.showRewardVideoAd(this);
                    // Cleared right after showing, so the same ad object cannot be shown twice;
                    // isRewardReady then reports false until setTtRewardVideoAd stores a new one.
                    ttRewardVideoAd = null;
                } else {
                    ToastUtils.showToast(this, "\u8bf7\u5148\u52a0\u8f7d\u5e7f\u544a");
                    Toast.makeText(this, "\u6fc0\u52b1\u89c6\u5c4f\u9003\u8d70\u4e86\uff0c(^_^)a", Toast.LENGTH_LONG).show();
                }
                // Both outcomes reset to STATE_UNKNOWN, so ensureAdLoaded always requests a new ad
                // here.
                adState = STATE_UNKNOWN;
                ensureAdLoaded();
                break;
            }
        }
    }

    @Override
    public void onADExpose() {
        AppUtils.log();
    }

    @Override
    public void onADShow() {
        AppUtils.log();
    }

    @Override
    public void onReward() {
        AppUtils.log();
    }

    @Override
    public void onADClick() {
        AppUtils.log();
    }

    @Override
    public void onVideoComplete() {
        AppUtils.log();
    }

    @Override
    public void onADClose() {
        // Adds 1200 gold for each closed ad while GoldManager.getTaskCount(0) is 0 to 5; from 6
        // on, closing an ad adds nothing.
        if (GoldManager.getTaskCount(0) < 6) {
            GoldManager.addGold(1200);
        }
        AppUtils.log();
    }

    @Override
    public void onError(AdError adError) {
        String message = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onADLoad() {
        RewardVideoAD rewardAd = this.rewardVideoAd;
        // Only marks the ad loaded when a RewardVideoAD exists; the isRewardReady and showRewardAd
        // checks on that path wait for this flag.
        if (rewardAd != null) {
            this.adLoaded = true;
            StringBuilder builder = (new StringBuilder()).append("load ad success ! expireTime = ");
            long currentTime = System.currentTimeMillis();
            // The expire timestamp is on the elapsed-realtime clock, so it is turned into wall
            // time by adding the time left to currentTimeMillis. For example, wall time 1000000,
            // elapsed 50000 and expire 80000 give a Date of 1030000, 30 s ahead.
            String msg = builder.append(new Date(currentTime + rewardAd.getExpireTimestamp() - SystemClock.elapsedRealtime())).toString();
            ToastUtils.showToast(this, msg);
        }

    }

    @Override
    public void onVideoCached() {
        AppUtils.log();
    }

    /**
     * This method does not choose a path; it hands a RenwuRewardCallback bound to this activity to
     * the shared AdConfigManager instance.
     */
    public final void loadRewardAd() {
        AdConfigManager.instance.loadRewardAd(new RenwuRewardCallback(this));
    }

    public static final void launch(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, RenwuActivity.class));
        }

    }

    /**
     * The ids are stored before the check, so they stay on the activity even when rejected. If
     * StringsKt.isBlank holds for either id, the state resets and no ad is built.
     */
    public static final void loadGdtRewardAd(RenwuActivity activity, String appId, String posId) {
        activity.appId = appId;
        activity.posId = posId;
        if (StringsKt.isBlank(appId) || StringsKt.isBlank(posId)) {
            activity.adState = STATE_UNKNOWN;
            return;
        }
        // The activity is passed as its own RewardVideoADListener, so load and close events for
        // this ad arrive in onADLoad and onADClose.
        activity.rewardVideoAd = new RewardVideoAD(activity, activity.appId, activity.posId, activity);
        // Cleared before loadAD, so the STATE_GDT checks treat the new ad as not ready until
        // onADLoad sets the flag again.
        activity.adLoaded = false;
        RewardVideoAD rewardAd = activity.rewardVideoAd;
        if (rewardAd != null) {
            rewardAd.loadAD();
        }
    }

    public static final void setAdState(RenwuActivity activity, int adState) {
        activity.adState = adState;
    }

    /**
     * Like loadGdtRewardAd, stores both ids first and resets adState when either is blank.
     * Otherwise it initialises TTAdManagerHolder with appId and asks the manager for permissions.
     * It then requests a vertical reward video for slot posId, with a 1080 by 1920 accepted image
     * size, and the result goes to a RenwuRewardListener.
     */
    public static final void loadTtRewardAd(RenwuActivity activity, String appId, String posId) {
        activity.appId = appId;
        activity.posId = posId;
        if (StringsKt.isBlank(appId) || StringsKt.isBlank(posId)) {
            activity.adState = STATE_UNKNOWN;
            return;
        }

        TTAdManagerHolder.init(activity.getApplicationContext(), appId);
        TTAdManager ttAdManager = TTAdManagerHolder.getManager(activity.getApplicationContext(), activity.appId);
        TTAdManagerHolder.getManager(activity.getApplicationContext(), activity.appId).requestPermissionIfNecessary(activity);
        activity.ttAdNative = ttAdManager.createAdNative(activity.getApplicationContext());
        String codeId = activity.posId;
        AdSlot adSlot = (new AdSlot.Builder()).setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).setOrientation(TTAdConstant.VERTICAL).build();
        TTAdNative adNative = activity.ttAdNative;
        if (adNative != null) {
            adNative.loadRewardVideoAd(adSlot, new RenwuRewardListener(activity));
        }

    }

    public static final void setAdFlag(RenwuActivity activity, boolean flag) {
        activity.adFlag = flag;
    }

    public static final boolean getAdFlag(RenwuActivity activity) {
        return activity.adFlag;
    }

    public static final void setTtRewardVideoAd(RenwuActivity activity, TTRewardVideoAd ad) {
        activity.ttRewardVideoAd = ad;
    }

    public static final TTRewardVideoAd getTtRewardVideoAd(RenwuActivity activity) {
        return activity.ttRewardVideoAd;
    }

    /**
     * Each call adds another HomeTaskFragment into fragmentLayout and commits right away.
     */
    public static final void addFragment(RenwuActivity activity, Bundle savedInstanceState) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragmentLayout, new HomeTaskFragment());
        fragmentTransaction.commit();
    }
}
