/*
 * Fetches ad configuration from a remote endpoint and hands the result to an AdCallback. Both load
 * methods send the same request, tagged with this app's package name and version code. They differ
 * only in the response handler, which picks out either the splash ad or the reward ad. The splash
 * handler also stores the two news strings here, in static fields reached through the shared
 * instance.
 */
package ads.config;

import com.lorsalin.perpetualcalendar.model.RewardVideoAdModel;
import com.lorsalin.perpetualcalendar.model.SplashAdModel;

import app.util.AppUtils;
import app.http.client.request.HttpRequest;

public final class AdConfigManager {
    public static final AdConfigManager instance = new AdConfigManager();

    /**
     * Read once at class load; the package name can be null and the version code 0 if the package
     * lookup fails.
     */
    public static final String packageName = AppUtils.getPackageName();
    public static final int versionCode = AppUtils.getVersionCode();


    /**
     * Static, so every AdConfigManager shares them; empty until a splash config load succeeds.
     */
    public static String baiduNews = "";
    public static String baiduNewsMain = "";

    public String getBaiduNewsMain() {
        return baiduNewsMain;
    }

    public String getBaiduNews() {
        return baiduNews;
    }

    public void setBaiduNewsMain(String value) {
        baiduNewsMain = value;
    }

    public void setBaiduNews(String value) {
        baiduNews = value;
    }

    public final void loadSplashAd(AdCallback action) {

        HttpRequest request = new HttpRequest("http://203.0.113.10/api/ad_config");
        request.params.put("packageName", packageName);
        request.params.put("versionCode", versionCode);
        // The request runs with a SplashConfigCallback, which also refreshes the news strings
        // before reporting.
        request.execute(new SplashConfigCallback(action));


    }

    public final void loadRewardAd(AdCallback action) {
        HttpRequest request = new HttpRequest("http://203.0.113.10/api/ad_config");
        request.params.put("packageName", packageName);
        request.params.put("versionCode", versionCode);
        request.execute(new RewardAdCallback(action));
    }

    /**
     * Subclasses must implement onResult; the two ad hooks default to the empty logging hook, so a
     * caller overrides only the one it asked for. On success the ad hook runs before
     * onResult(true).
     */
    public abstract static class AdCallback {
        public abstract void onResult(boolean success);

        public void onSplashAd(SplashAdModel splashAd) {
            AppUtils.log();
        }

        public void onRewardAd(RewardVideoAdModel rewardAd) {
            AppUtils.log();
        }
    }
}
