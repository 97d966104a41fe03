/*
 * Handles the ad config response for a reward ad request. A successful response whose body holds a
 * reward ad is passed to the caller's onRewardAd, followed by onResult(true). Every other outcome,
 * including a missing body, a missing ad or a transport error, ends in a single onResult(false).
 */
package ads.config;

import com.lorsalin.perpetualcalendar.model.AdConfigModel;
import com.lorsalin.perpetualcalendar.model.RewardVideoAdModel;

import app.util.AppUtils;
import app.util.JsonCallback;
import app.http.client.model.HttpResponse;

public final class RewardAdCallback extends JsonCallback<AdConfigModel> {

    public final AdConfigManager.AdCallback callback;

    // Passes the reward ad from the loaded config to the callback, if there is one.
    @Override
    public void success(HttpResponse<AdConfigModel> response) {
        AdConfigModel config;
        if (response != null && (config = response.body) != null) {
            AppUtils.log();
            RewardVideoAdModel rewardVideoAd = config.getRewardVideoAd();
            if (rewardVideoAd != null) {
                callback.onRewardAd(rewardVideoAd);
                callback.onResult(true);
                // Returning here keeps the failure report below from following a success.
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

    public RewardAdCallback(AdConfigManager.AdCallback callback) {
        this.callback = callback;
    }
}
