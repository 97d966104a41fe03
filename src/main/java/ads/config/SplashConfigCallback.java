/*
 * Handles the ad config response for a splash ad request. Before looking at the splash ad, it
 * copies the two news strings from the calendar part of the config into AdConfigManager. An empty
 * string is used whenever the calendar config or a value is missing, so both strings are refreshed
 * even when no splash ad is present. Then the splash ad, if any, goes to onSplashAd followed by
 * onResult(true); otherwise, or on error, the caller gets onResult(false) once.
 */
package ads.config;

import com.lorsalin.perpetualcalendar.model.AdConfigModel;
import com.lorsalin.perpetualcalendar.model.CalendarConfigModel;
import com.lorsalin.perpetualcalendar.model.SplashAdModel;

import app.util.AppUtils;
import app.util.JsonCallback;
import app.http.client.model.HttpResponse;

public final class SplashConfigCallback extends JsonCallback<AdConfigModel> {

    public final AdConfigManager.AdCallback callback;

    // Stores the news settings and passes the splash ad from the loaded config to the callback.
    @Override
    public void success(HttpResponse<AdConfigModel> response) {
        AdConfigModel config;
        if (response != null && (config = response.body) != null) {
            CalendarConfigModel calendarConfig = config.getCalendarConfig();
            String baiduNews;
            // A null calendar config or null value becomes empty, so a previously stored value is
            // cleared rather than kept.
            if (calendarConfig == null || (baiduNews = calendarConfig.getBaiduNews()) == null) {
                baiduNews = "";
            }
            AdConfigManager.instance.setBaiduNews(baiduNews);
            // Reads the calendar config again from the same model for the second value; the same
            // empty-string fallback applies.
            CalendarConfigModel mainCalendarConfig = config.getCalendarConfig();
            String baiduNewsMain;
            if (mainCalendarConfig == null || (baiduNewsMain = mainCalendarConfig.getBaiduNewsMain()) == null) {
                baiduNewsMain = "";
            }
            AdConfigManager.instance.setBaiduNewsMain(baiduNewsMain);
            AppUtils.log();
            AppUtils.log();
            SplashAdModel splashAd = config.getSplashAd();
            if (splashAd != null) {
                callback.onSplashAd(splashAd);
                callback.onResult(true);
                return;
            }
        }

        callback.onResult(false);
    }

    // Reports failure to the callback.
    @Override
    public void error(HttpResponse<AdConfigModel> response) {
        callback.onResult(false);
    }

    public SplashConfigCallback(AdConfigManager.AdCallback callback) {
        this.callback = callback;
    }
}
