/*
 * Fetches one car's detail record by id through the Retrofit interface API. The outcome is posted
 * to the caller's SingleLiveEvent, either as a success wrapping the bean or as an error wrapping
 * the failure message.
 */
package com.evlalio.selectcar.ui.cartype.model;

import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.baselib.base.BaseModel;
import com.evlalio.baselib.base.SingleLiveEvent;
import com.evlalio.selectcar.api.RetrofitGenerator;
import com.evlalio.selectcar.ui.cartype.bean.CarInfoDetailBean;

public class CarInfoDetailModel extends BaseModel {

    public void getCarInfoDetail(String id,
            SingleLiveEvent<ApiResponse<CarInfoDetailBean>> liveData) {
        // A cleared model makes no request. The callbacks check again because the model can be
        // cleared while the request is in flight, so a late response is dropped instead of posted.
        if (isCleared()) {
            return;
        }
        RetrofitGenerator.getInterfaceApi()
                .getInfoDetail(id)
                .enqueue(RetrofitGenerator.getCallback(new RetrofitGenerator.ApiCallBack<CarInfoDetailBean>() {
                    @Override
                    public void onSuccess(CarInfoDetailBean carInfoDetailBean) {
                        if (isCleared()) {
                            return;
                        }
                        liveData.setValue(ApiResponse.createSuccess(carInfoDetailBean));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (isCleared()) {
                            return;
                        }
                        // The numeric error code is dropped; only the message reaches observers.
                        liveData.setValue(ApiResponse.createError(msg));
                    }
                }));
    }
}
