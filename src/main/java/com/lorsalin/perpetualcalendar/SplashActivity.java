/*
 * Runs the launch screen. On first launch it shows a privacy dialog, and nothing loads until one
 * of its buttons is tapped; then AdConfigManager is asked for the splash source through
 * SplashAdCallback. loadGdtSplashAd shows an ad through SplashAD with this activity as listener
 * and sets adState 1. loadTtSplashAd loads through TTAdNative with TtSplashCallback and a timeout
 * message, and sets adState 2. Empty ids fall back to delayedJump. The move to MainActivity runs
 * through goToMain, tryJumpToMain or the posted runnables, with readyToJump, stopped and adShown
 * deciding whether a lifecycle change may trigger it.
 */
package com.lorsalin.perpetualcalendar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.calendar.core.DelayedJumpRunnable;
import app.calendar.core.GoToMainRunnable;
import app.calendar.core.PrivacyPolicySpan;
import app.calendar.core.SplashAdCallback;
import app.calendar.core.TtSplashCallback;
import app.calendar.core.UserAgreementSpan;
import ads.config.AdConfigManager;
import app.util.AppUtils;
import app.util.SafeHandler;
import app.util.ToastUtils;
import ttad.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements SafeHandler.MessageListener, SplashADListener {


    // 开屏广告加载超时时间
    private static final int AD_TIME_OUT = 2000;
    public TTAdNative ttAdNative;

    /**
     * Set from outside through setAdShown. onMessage goes to the main screen on timeout only while
     * this is false.
     */
    public boolean adShown;
    public String posId;
    /**
     * Assigned only on the adState 2 path. When it is set, goToMain clears its child views.
     */
    public FrameLayout splashContainer;

    /**
     * Wall-clock time taken after the privacy step. delayedJump measures its 2-second minimum from
     * here.
     */
    public long startTime;
    public String appId;
    /**
     * 0 before any ad, 1 for the SplashAD path, 2 for the TTAdNative path. onResume branches on
     * it.
     */
    public int adState = 0;
    /**
     * Built with this activity as its MessageListener. loadTtSplashAd uses it to deliver message 1
     * to onMessage after AD_TIME_OUT.
     */
    public final SafeHandler timeoutHandler = new SafeHandler(this);


    /**
     * These static helpers forward to instance methods or fields so that callback classes holding
     * the activity can drive it.
     */
    public static void startTtSplashAd(SplashActivity activity, String appId, String posId) {
        activity.loadTtSplashAd(appId, posId);
    }

    public static SafeHandler getTimeoutHandler(SplashActivity activity) {
        return activity.timeoutHandler;
    }

    public static FrameLayout getSplashContainer(SplashActivity activity) {
        return activity.splashContainer;
    }

    public static void startGdtSplashAd(SplashActivity activity, String appId, String posId) {
        activity.loadGdtSplashAd(appId, posId);
    }

    public static void jumpToMain(SplashActivity activity) {
        activity.goToMain();
    }

    public static void scheduleJump(SplashActivity activity) {
        activity.delayedJump();
    }

    /**
     * Returns the stored value so a caller can set and test it in one expression.
     */
    public static boolean setAdShown(SplashActivity activity, boolean adShown) {
        activity.adShown = adShown;
        return adShown;
    }

    public static void showMessage(SplashActivity activity, String msg) {
        activity.showToast(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // 判断是否展示过隐私协议弹窗
        SharedPreferences preferences = getSharedPreferences("SP", MODE_MULTI_PROCESS);
        boolean hasShown = preferences.getBoolean("has_show_user_privacy", false);
        if (!hasShown) {
            // 没展示过弹窗 —— 先弹窗，不执行 loadSplashConfig
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            View dialogView = View.inflate(SplashActivity.this, R.layout.layout_user_privacy_dialog, null);
            builder.setView(dialogView);
            // The dialog cannot be cancelled, so the only way forward is one of its two buttons.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();

            // Both buttons run identical code: they store the flag, start the clock and load the
            // config.
            dialogView.findViewById(R.id.tv_add_unlike).setOnClickListener(v -> {
                dialog.dismiss();
                // 标记弹窗已展示
                getSharedPreferences("SP", MODE_MULTI_PROCESS)
                        .edit()
                        .putBoolean("has_show_user_privacy", true)
                        .commit();
                // startTime is taken only after the dialog, so time spent reading it does not
                // count toward delayedJump's two seconds.
                startTime = System.currentTimeMillis();
                loadSplashConfig();
            });
            dialogView.findViewById(R.id.tv_add_like).setOnClickListener(v -> {
                dialog.dismiss();
                // 标记弹窗已展示
                getSharedPreferences("SP", MODE_MULTI_PROCESS)
                        .edit()
                        .putBoolean("has_show_user_privacy", true)
                        .commit();
                startTime = System.currentTimeMillis();
                loadSplashConfig();
            });

            TextView contentView = (TextView) dialogView.findViewById(R.id.contentView);
            String content = "欢迎使用！为保护您的隐私和个人信息安全，请先阅读《用户服务协议》和《隐私保护政策》，点击同意开始使用我们的产品和服务，若不同意可能无法为您提供完整服务";
            SpannableString spannableString = new SpannableString(content);
            // Offsets are character positions in content. 24 to 32 covers 《用户服务协议》 including its
            // brackets, and 33 to 41 covers 《隐私保护政策》, so changing the text means recounting them.
            spannableString.setSpan(new UserAgreementSpan(SplashActivity.this), 24, 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new PrivacyPolicySpan(SplashActivity.this), 33, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(spannableString);
            // Without LinkMovementMethod, the TextView does not pass taps to clickable spans.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.transparent);
            }
            dialog.show();
        } else {
            // 已经展示过弹窗，正常初始化广告
            startTime = System.currentTimeMillis();
            loadSplashConfig();
        }


    }


    public final void showToast(final String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onNoAD(AdError error) {
        AppUtils.log();

        long elapsedTime = System.currentTimeMillis() - requestTime;
        long delayTime = elapsedTime > minSplashDuration ? 0 : minSplashDuration - elapsedTime;

        mainHandler.postDelayed(new GoToMainRunnable(this), delayTime);
    }


    @Override
    public void onADDismissed() {
        AppUtils.log();
        this.tryJumpToMain();

    }

    @Override
    public void onADPresent() {
        AppUtils.log();

    }

    @Override
    public void onADClicked() {
        AppUtils.log();

    }

    @Override
    public void onADTick(long millisUntilFinished) {
        AppUtils.log();

        skipView.setText(String.format("点击跳过 %d", Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {
        AppUtils.log();
    }

    public SplashAD splashAd;
    public ViewGroup splashContainerGdt;
    public TextView skipView;

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    // 标记：允许跳转（App 切回前台之后允许跳转）
    public boolean readyToJump = false;
    /**
     * Set in onStop. In adState 2, onResume then goes straight to MainActivity.
     */
    public boolean stopped;
    /**
     * 广告最少展示时间
     */
    public int minSplashDuration = 2000;
    /**
     * 请求广告时间
     */
    public long requestTime = 0;

    /**
     * 尝试跳转到主页面，
     */
    public final void tryJumpToMain() {
        // Jumps only if readyToJump was already true. Example: when the ad is dismissed in the
        // foreground, onResume has already set the flag, so it jumps at once. When it is dismissed
        // while paused, this call only sets the flag, and the next onResume jumps.
        if (readyToJump) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // 下次调用时再跳转
            readyToJump = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 页面暂停时禁止跳转
        readyToJump = false;
    }

    @Override
    public void onResume() {
        // 未加载广告或广点通广告：回到前台时尝试跳转；头条广告：页面停止过则直接进入主页面
        switch (adState) {
            case 0:
            case 1:
                if (readyToJump) {
                    tryJumpToMain();
                }
                // Set after the check, so the next tryJumpToMain, such as from onADDismissed,
                // jumps immediately.
                readyToJump = true;
                break;
            case 2:
                if (stopped) {
                    // The pending timeout is dropped so that onMessage cannot call goToMain a
                    // second time.
                    timeoutHandler.removeCallbacksAndMessages(null);
                    goToMain();
                }
                break;
            default:
                break;
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理Handler消息，防止内存泄漏
        mainHandler.removeCallbacksAndMessages(null);
    }

    // 超时消息：广告仍未展示则跳到主页面
    @Override
    public void onMessage(Message msg) {
        // Only what == 1, sent by loadTtSplashAd, is handled. If an ad was marked shown within the
        // timeout, the message does nothing.
        if (msg.what == 1) {
            if (!adShown) {
                showToast("广告已超时，跳到主页面");
                goToMain();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截返回键
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            //拦截Home键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Records requestTime for onNoAD's minimum-duration math, then builds the SplashAD with the
     * skip view and listener and shows it in adContainer. Every caller here passes a timeout of 0.
     */
    public final void fetchSplashAd(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId, SplashADListener adListener, int timeout) {
        requestTime = System.currentTimeMillis();
        splashAd = new SplashAD(activity, skipContainer, appId, posId, adListener, timeout);
        splashAd.fetchAndShowIn(adContainer);
    }

    /**
     * 广告配置
     */

    public final void loadSplashConfig() {
        // The chosen source arrives through a SplashAdCallback built with this activity.
        AdConfigManager.instance.loadSplashAd(new SplashAdCallback(this));
    }

    /**
     * 加载头条广告
     *
     * @param appId  头条AppId
     * @param posId  头条PosId
     */
    public final void loadTtSplashAd(String appId, String posId) {
        // Empty ids skip the ad entirely. isEmpty requires both strings to be non-null.
        if (appId.isEmpty() || posId.isEmpty()) {
            delayedJump();
            return;
        }

        this.adState = 2;
        this.appId = appId;
        this.posId = posId;
        TTAdManagerHolder.init(getApplicationContext(), appId);
        // Shows the full-screen container used by this path and hides the other layout.
        findViewById(R.id.gdt_splash_layout).setVisibility(View.GONE);
        findViewById(R.id.splash_container).setVisibility(View.VISIBLE);
        splashContainer = (FrameLayout) this.findViewById(R.id.splash_container);

        this.ttAdNative = TTAdManagerHolder.getManager(this, this.appId).createAdNative(this);

        // Starts the timeout. If adShown is still false after AD_TIME_OUT, onMessage goes to the
        // main screen.
        timeoutHandler.sendEmptyMessageDelayed(1, AD_TIME_OUT);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        ttAdNative.loadSplashAd(adSlot, new TtSplashCallback(this), AD_TIME_OUT);
    }


    /**
     * 启动满两秒后跳转
     */
    public final void delayedJump() {
        // Example: with startTime 800 ms ago, remaining is 1,200 ms. At 2,500 ms ago it is -500,
        // which is clamped to 1 ms. The runnable is posted on rootLayout.
        long remaining = 2000L - (System.currentTimeMillis() - SplashActivity.this.startTime);
        long delayMillis = remaining < 0L ? 1L : remaining;
        SplashActivity.this.findViewById(R.id.rootLayout).postDelayed(new DelayedJumpRunnable(SplashActivity.this), delayMillis);
    }

    /**
     * 加载广点通广告
     *
     * @param appId  广点通AppId
     * @param posId  广点通PosId
     */
    public final void loadGdtSplashAd(String appId, String posId) {
        if (appId.isEmpty() || posId.isEmpty()) {
            delayedJump();
            return;
        }

        this.adState = 1;
        this.appId = appId;
        this.posId = posId;

        findViewById(R.id.gdt_splash_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.splash_container).setVisibility(View.GONE);

        this.splashContainerGdt = (ViewGroup) this.findViewById(R.id.splash_container_gdt);
        this.skipView = (TextView) findViewById(R.id.skip_view);

        // From API 23 these permissions are checked at runtime. Missing ones are requested with
        // code 1024, and the ad is then fetched in onRequestPermissionsResult instead of here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (permissions.size() == 0) {
                fetchSplashAd(this, splashContainerGdt, skipView, this.appId, this.posId, this, 0);
            } else {
                String[] requestPermissions = new String[permissions.size()];
                permissions.toArray(requestPermissions);
                requestPermissions(requestPermissions, 1024);
            }
        } else {
            fetchSplashAd(this, splashContainerGdt, skipView, this.appId, this.posId, this, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024) {
            boolean isAllGranted = true;
            for (int res : grantResults) {
                if (res == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                fetchSplashAd(this, splashContainerGdt, skipView, appId, posId, this, 0);
                return;
            }
        }
        Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        finish();
    }

    /**
     * 跳转到主页面
     */
    public final void goToMain() {
        // Called from onMessage, from onResume in adState 2, and through jumpToMain.
        startActivity(new Intent(this, MainActivity.class));
        if (splashContainer != null) splashContainer.removeAllViews();
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Read by onResume only in adState 2.
        this.stopped = true;
    }
}
