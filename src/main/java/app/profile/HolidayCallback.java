/*
 * Response handler for a request typed as ResponseModel: usable data goes to HomeFragment, and any
 * failure shows a toast on the fragment's activity.
 */
package app.profile;

import app.util.JsonCallback;
import app.util.ToastUtils;

import com.lorsalin.perpetualcalendar.model.ResponseData;
import com.lorsalin.perpetualcalendar.model.ResponseModel;

public final class HolidayCallback extends JsonCallback<ResponseModel> {
    public final HomeFragment fragment;

    public HolidayCallback(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void error(app.http.client.model.HttpResponse<ResponseModel> response) {
        // Transport failures land here and get the network-error toast, kept apart from the
        // data-error toast used in success.
        ToastUtils.showToast(fragment.getActivity(), "网络异常");
    }

    @Override
    public void success(app.http.client.model.HttpResponse<ResponseModel> response) {
        // A null response, body or data all fall through to the data-error toast; only non-null
        // data reaches HomeFragment.
        ResponseModel body = response != null ? response.body : null;
        if (body != null) {
            ResponseData data = body.getData();
            if (data != null) {
                HomeFragment.Companion.onGetHolidayData(fragment, data);
                return;
            }
        }
        ToastUtils.showToast(fragment.getActivity(), "数据异常");
    }
}
