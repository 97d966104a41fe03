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

    /**
     * Any request failure just shows the network error toast.
     */
    @Override
    public void a(e.l.a.i.c_2<ResponseModel> response) {
        ToastUtils.showToast(fragment.getActivity(), "网络异常");
    }

    /**
     * Binds only when both the body and its data exist; a missing layer shows the data error
     * toast.
     */
    @Override
    public void b(e.l.a.i.c_2<ResponseModel> response) {
        ResponseModel body = response != null ? response.a : null;
        if (body != null) {
            ResponseData data = body.getData();
            if (data != null) {
                HomeFragment.bindHolidayData(fragment, data);
                return;
            }
        }
        ToastUtils.showToast(fragment.getActivity(), "数据异常");
    }
}
