/*
 * Runs the three-tab home screen (home, funny picks, profile) in a NoScrollViewPager and manages
 * one rewarded-video ad from either of two ad SDKs. onCreate asks for runtime permissions and
 * passes both outcomes, with the saved state, to MainPermissionCallback. setupViews rebuilds or
 * restores the three fragments, wires the tab layout and pager listeners, and then decides whether
 * to call loadRewardAd, which goes through AdConfigManager. initTtAd and initQqAd store the ad ids
 * and start a load, and the SDK callbacks set the loaded-state fields that setupViews reads.
 * EventBus logout, sign and gold events refresh the profile fragment between registration in
 * onCreate and unregistration in onDestroy.
 */
package com.lorsalin.perpetualcalendar;

import android.Manifest;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.flyco.tablayout.CommonTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lorsalin.perpetualcalendar.model.GoldEvent;
import com.lorsalin.perpetualcalendar.model.LogoutEvent;
import com.lorsalin.perpetualcalendar.model.SignEvent;
import com.lorsalin.perpetualcalendar.widget.NoScrollViewPager;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import ads.MainPageChangeListener;
import ads.MainRewardCallback;
import ads.MainRewardListener;
import ads.MainTabSelectListener;
import ads.ResourceIds;
import ads.config.AdConfigManager;
import app.model.TabEntity;
import app.profile.HomeFragment;
import app.profile.HomeWebFragment;
import app.profile.ProfileFragment;
import app.util.BaseActivity;
import app.util.GoldManager;
import app.util.AppUtils;
import app.util.LoginPrefs;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import helper.PermissionHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.option.Option;
import com.flyco.tablayout.listener.CustomTabEntity;
import kotlin.text.StringsKt;
import ttad.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.MainPermissionCallback;

/**
 * 应用首页入口
 */
public final class MainActivity extends BaseActivity implements RewardVideoADListener {
    /**
     * The three fragment fields are set only by setupViews and stay null before it runs, which is
     * why the event and key handlers check them for null.
     */
    public HomeFragment                   homeFragment;
    public HomeWebFragment                funnyFragment;
    public ProfileFragment                mineFragment;
    /**
     * Holds home, funny and mine in that order, so list index equals tab and pager position; the
     * pager adapter reads it directly.
     */
    public ArrayList<Fragment>            fragments;

    /**
     * tabTitles and the two icon arrays are parallel and indexed by tab position; setupViews loops
     * over tabTitles.length, so all three must keep the same length.
     */
    public final String[] tabTitles = {"首页", "搞笑精选", "我的"};

    public final int[] tabIconsUnselected = {
            R.drawable.tab_speech_unselect,
            R.drawable.gaoxiao,
            R.drawable.tab_home_unselect
    };

    public final int[] tabIconsSelected = {
            R.drawable.tab_speech_select,
            R.drawable.gaoxiao_dianji,
            R.drawable.tab_home_select
    };

    /**
     * setupViews appends to this list and never clears it, so each further call adds three more
     * entries.
     */
    public final ArrayList<CustomTabEntity> tabItems = new ArrayList<>();

    /**
     * Picks the branch in setupViews: 2 is the TT reward ad, 1 is the RewardVideoAD path, and any
     * other value reloads unconditionally. Both init helpers reset it to 0 when an id is blank.
     */
    public int adLoadMode;
    /**
     * Written only through the static setTtAdLoaded accessor.
     */
    public boolean ttAdLoaded;

    /**
     * Shared by both init helpers, so the most recent call's ids win.
     */
    public String    appId    = "";
    public String    codeId   = "";
    public TTAdNative        adNative;
    public TTRewardVideoAd   rewardVideoAd;
    public RewardVideoAD qqRewardAd;
    /**
     * Reset to false when initQqAd creates a new ad and set to true in onADLoad.
     */
    public boolean    qqAdLoaded;

    public final String TAG = MainActivity.class.getSimpleName();

    /**
     * These static accessors take the activity as an argument and read or write its fields
     * directly, giving static call sites access to this state.
     */
    public static ArrayList<Fragment> getFragments(MainActivity activity) {
        return activity.fragments;
    }

    public static boolean isTtAdLoaded(MainActivity activity) {
        return activity.ttAdLoaded;
    }

    public static String[] getTabTitles(MainActivity activity) {
        return activity.tabTitles;
    }

    public static TTRewardVideoAd getRewardVideoAd(MainActivity activity) {
        return activity.rewardVideoAd;
    }

    /**
     * Forwards to setupViews without doing anything else.
     */
    public static void initViews(MainActivity activity, Bundle savedInstanceState) {
        activity.setupViews(savedInstanceState);
    }

    public static void setAdLoadMode(MainActivity activity, int adLoadMode) {
        activity.adLoadMode = adLoadMode;
    }

    public static void setTtAdLoaded(MainActivity activity, boolean ttAdLoaded) {
        activity.ttAdLoaded = ttAdLoaded;
    }

    public static void setRewardVideoAd(MainActivity activity, TTRewardVideoAd rewardVideoAd) {
        activity.rewardVideoAd = rewardVideoAd;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // PermissionHelper runs before the layout is set; the AndPermission request below is a
        // second, separate runtime request.
        PermissionHelper.requestPermissions(this);

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init();

        setContentView(R.layout.activity_main);

        Option requester = AndPermission.with(this);
        // The same callback class handles both outcomes, told apart by the first argument (0 for
        // granted, 1 for denied). Each gets savedInstanceState so restored fragments can still be
        // found after the user answers.
        requester.runtime()
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new MainPermissionCallback(0, this, savedInstanceState))
                .onDenied(new MainPermissionCallback(1, this, savedInstanceState))
                .start();

        // Paired with unregister in onDestroy; the @Subscribe handlers only fire between these two
        // calls.
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // Each added fragment is saved under its simple class name, and setupViews reads it back
        // with the same keys. fragments is null until setupViews has run, so nothing is saved
        // before then.
        if (outState != null && fragments != null) {
            FragmentManager fm = getSupportFragmentManager();
            for (Fragment f : fragments) {
                if (f.isAdded()) {
                    fm.putFragment(outState, f.getClass().getSimpleName(), f);
                }
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the request code to PermissionHelper after the default handling.
        PermissionHelper.onPermissionResult(this, requestCode);
    }

    /**
     * 初始化主界面
     */
    @SuppressWarnings("ConstantConditions")
    public final void setupViews(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        ProfileFragment mineFragment = null;
        HomeWebFragment funnyFragment = null;
        HomeFragment homeFragment = null;
        // On a fresh start every fragment stays null here; after a restore, any fragment that was
        // not saved is created new below.
        if (savedInstanceState != null) {
            mineFragment = (ProfileFragment) fm.getFragment(savedInstanceState, ProfileFragment.class.getSimpleName());
            funnyFragment = (HomeWebFragment) fm.getFragment(savedInstanceState, HomeWebFragment.class.getSimpleName());
            homeFragment = (HomeFragment) fm.getFragment(savedInstanceState, HomeFragment.class.getSimpleName());
        }
        this.mineFragment = mineFragment == null ? new ProfileFragment() : mineFragment;
        this.funnyFragment = funnyFragment == null ? new HomeWebFragment() : funnyFragment;
        this.homeFragment = homeFragment == null ? new HomeFragment() : homeFragment;
        // The order home, funny, mine fixes the tab positions 0, 1 and 2.
        fragments = new ArrayList<>(Arrays.asList(this.homeFragment, this.funnyFragment, this.mineFragment));

        // Index i pairs tabTitles[i] with the matching selected and unselected icons.
        for (int i = 0, length = tabTitles.length; i < length; i++) {
            tabItems.add(new TabEntity(tabTitles[i], tabIconsSelected[i], tabIconsUnselected[i]));
        }

        ((CommonTabLayout) findCachedView(ResourceIds.homeTabLayout)).setTabData(tabItems);
        ((CommonTabLayout) findCachedView(ResourceIds.homeTabLayout)).setOnTabSelectListener(new MainTabSelectListener(this));
        ((NoScrollViewPager) findCachedView(ResourceIds.viewPager)).addOnPageChangeListener(new MainPageChangeListener(this));
        ((NoScrollViewPager) findCachedView(ResourceIds.viewPager)).setOffscreenPageLimit(3);
        ((NoScrollViewPager) findCachedView(ResourceIds.viewPager)).setAdapter(new PagerAdapter(getSupportFragmentManager()));
        ((NoScrollViewPager) findCachedView(ResourceIds.viewPager)).setCurrentItem(0);

        // With mode 1 the ad is reloaded if it is null, not yet loaded, already shown, or within
        // 10 s of expiry. For example, an expire timestamp of 100000 and elapsedRealtime of 95000
        // gives 95000 >= 90000, so it reloads.
        switch (adLoadMode) {
            case 2: // 穿山甲
                // The TT path reloads only when no reward ad is stored yet.
                if (rewardVideoAd == null) {
                    loadRewardAd();
                }
                break;

            case 1:
                if (qqRewardAd == null || !qqAdLoaded
                    || qqRewardAd.hasShown() || SystemClock.elapsedRealtime() >= (qqRewardAd.getExpireTimestamp() - 10 * 1000)) {
                    loadRewardAd();
                }
                break;

            // Mode 0, including after blank ids, always reloads.
            default:
                loadRewardAd();
                break;
        }
    }

    /**
     * 初始化穿山甲广告
     *
     * @param appId  应用id
     * @param codeId 广告位id
     */
    public static void initTtAd(MainActivity activity, String appId, String codeId) {
        // The ids are stored before the blank check, so even blank values overwrite the earlier
        // ones.
        activity.appId = appId;
        activity.codeId = codeId;

        // StringsKt.isBlank is true for empty or whitespace-only strings; adLoadMode 0 then makes
        // the next setupViews reload unconditionally.
        if (StringsKt.isBlank(appId) || StringsKt.isBlank(codeId)) {
            activity.adLoadMode = 0;
            return;
        }

        // The holder is initialised with the app id first, and the manager is then fetched twice
        // with the same context and id.
        TTAdManagerHolder.init(activity.getApplicationContext(), appId);
        TTAdManager ttAdManager = TTAdManagerHolder.getManager(activity.getApplicationContext(), activity.appId);
        TTAdManagerHolder.getManager(activity.getApplicationContext(), activity.appId).requestPermissionIfNecessary(activity);
        activity.adNative = ttAdManager.createAdNative(activity.getApplicationContext());
        // Requests a vertical slot for codeId with deep links allowed and a 1080x1920 accepted
        // image size.
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(activity.codeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .setOrientation(TTAdConstant.VERTICAL)
            .build();

        if (activity.adNative != null) {
            // Load results go to MainRewardListener, not to this activity.
            activity.adNative.loadRewardVideoAd(adSlot, new MainRewardListener(activity));
        }
    }

    /**
     * 加载奖励广告
     */
    public final void loadRewardAd() {
        // Delegates to the shared AdConfigManager instance; MainRewardCallback receives the
        // outcome for this activity.
        AdConfigManager.instance.loadRewardAd(new MainRewardCallback(this));
    }

    /**
     * Hides the loading ProgressBar, which is found through the view cache.
     */
    public final void hideLoading() {
        ((ProgressBar) findCachedView(ResourceIds.loadingView)).setVisibility(View.GONE);
    }

    public static void initQqAd(MainActivity activity, String appId, String codeId) {
        activity.appId = appId;
        activity.codeId = codeId;

        if (StringsKt.isBlank(appId) || StringsKt.isBlank(codeId)) {
            activity.adLoadMode = 0;
            return;
        }

        // This activity is the RewardVideoADListener, so the on* callbacks below receive this ad's
        // events; qqAdLoaded stays false until onADLoad.
        activity.qqRewardAd = new RewardVideoAD(activity, activity.appId, activity.codeId, activity);
        activity.qqAdLoaded = false;
        if (activity.qqRewardAd != null) {
            activity.qqRewardAd.loadAD();
        }
    }

    @Override public void onADLoad() {
        if (qqRewardAd != null) {
            qqAdLoaded = true;
            // Turns the expire timestamp into wall-clock time by adding currentTimeMillis minus
            // elapsedRealtime. For example, wall 1000000, elapsed 50000 and expire 80000 give
            // 1030000, which is 30 s from now.
            long expireTime = (System.currentTimeMillis() + qqRewardAd.getExpireTimestamp()) - SystemClock
                .elapsedRealtime();
            ToastUtils.showToast(this, "load ad success ! expireTime = " + new Date(expireTime));
        }
    }

    @Override public void onVideoCached() {
        // This and the following playback callbacks only log.
        AppUtils.log();
    }

    @Override public void onADShow() {
        AppUtils.log();
    }

    @Override public void onADExpose() {
        AppUtils.log();
    }

    @Override public void onReward() {
        AppUtils.log();
    }

    @Override public void onADClick() {
        AppUtils.log();
    }

    @Override public void onVideoComplete() {
        AppUtils.log();
    }

    @Override public void onADClose() {
        // 观看奖励任务
        int count = GoldManager.getTaskCount(0);
        // Reward task 0 grants 1200 gold only while its count is below 6, so counts 0 to 5 earn
        // gold and 6 or more do not.
        if (count < 6) {
            GoldManager.addGold(1200);
        }
        AppUtils.log();
    }

    @Override public void onError(AdError adError) {
        // Shows the SDK error code and message in a toast, formatted with the default locale.
        String error = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError
            .getErrorCode(), adError.getErrorMsg());
        ToastUtils.showToast(this, error);
    }

    /**
     * Runs on the main thread because it touches the profile fragment's views. Avatar and user name
     * are overwritten with empty strings. The view refresh is skipped when the fragment has no
     * view yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public final void onLogoutEvent(LogoutEvent event) {
        // The fragment's Tencent session is logged out with the fragment's own activity before the
        // stored profile values are cleared.
        if (mineFragment != null) {
            mineFragment.tencent.logout(mineFragment.getActivity());
            LoginPrefs.setUserImg("");
            LoginPrefs.setUserName("");
            View view = mineFragment.getView();
            if (view != null) {
                mineFragment.updateLoginState(view);
            }
        }
    }

    /**
     * Refreshes the sign-day display only when the profile fragment exists and has a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public final void onSignEvent(SignEvent event) {
        if (mineFragment != null) {
            View view = mineFragment.getView();
            if (view != null) {
                mineFragment.updateSignDay(view);
            }
        }
    }

    /**
     * Refreshes the profile stats the same way, skipping when no view exists yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public final void onGoldEvent(GoldEvent event) {
        if (mineFragment != null) {
            View view = mineFragment.getView();
            if (view != null) {
                mineFragment.updateStats(view);
            }
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The funny page's web view gets the key first, then the home page's web view; the first
        // one to consume it stops handling. Otherwise the default activity handling runs.
        if (funnyFragment != null && funnyFragment.agentWeb != null) {
            // 处理网页返回事件
            if (funnyFragment.agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }

        if (homeFragment != null && homeFragment.getAgentWeb() != null) {
            // 处理网页返回事件
            if (homeFragment.getAgentWeb().handleKeyEvent(keyCode, event)) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inner class so it can read the activity's tabTitles and fragments.
     */
    private final class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override public Fragment getItem(int position) {
            // Returns the instance already in the list instead of creating a new fragment, so
            // restored fragments are reused.
            return fragments.get(position);
        }

        @Override public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Lazily created map from view id to view, filled by findCachedView.
     */
    public HashMap viewCache;

    /**
     * A null lookup result is stored too, but a null entry reads as a miss, so findViewById runs
     * again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
