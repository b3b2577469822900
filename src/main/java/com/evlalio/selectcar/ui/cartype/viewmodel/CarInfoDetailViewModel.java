/*
 * Requests one car's detail by id by handing the id and one event object to the model. The
 * response comes back through the same event that getLiveDataCarInfoDetail returns, so the
 * observer and the request share a single instance.
 */
package com.evlalio.selectcar.ui.cartype.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.baselib.base.BaseViewModel;
import com.evlalio.baselib.base.SingleLiveEvent;
import com.evlalio.selectcar.ui.cartype.bean.CarInfoDetailBean;
import com.evlalio.selectcar.ui.cartype.model.CarInfoDetailModel;

public class CarInfoDetailViewModel extends BaseViewModel<CarInfoDetailModel> {

    private SingleLiveEvent<ApiResponse<CarInfoDetailBean>> liveDataCarInfoDetail = new SingleLiveEvent<>();

    public CarInfoDetailViewModel(@NonNull Application application) {
        super(application, new CarInfoDetailModel());
    }

    public SingleLiveEvent<ApiResponse<CarInfoDetailBean>> getLiveDataCarInfoDetail() {
        return liveDataCarInfoDetail;
    }

    /**
     * Each call reuses the same event, so every response goes to whoever observes it.
     */
    public void getCarInfoDetail(String id) {
        model.getCarInfoDetail(id, liveDataCarInfoDetail);
    }
}
