/*
 * Holds two events for the car list screen, one for brands and one for cars. Each request passes
 * the category id and its matching event to the model, and the response comes back through that
 * same event. Calling a request again reuses its event, so observers receive each new response on
 * the instance they already hold.
 */
package com.evlalio.selectcar.ui.cartype.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.baselib.base.BaseViewModel;
import com.evlalio.baselib.base.SingleLiveEvent;
import com.evlalio.selectcar.ui.cartype.bean.CarBean;
import com.evlalio.selectcar.ui.cartype.bean.CarBrandBean;
import com.evlalio.selectcar.ui.cartype.model.CarTypeItemModel;

import java.util.List;

public class CarTypeItemViewModel extends BaseViewModel<CarTypeItemModel> {

    private SingleLiveEvent<ApiResponse<List<CarBrandBean>>> liveDataCarBrandList = new SingleLiveEvent<>();
    private SingleLiveEvent<ApiResponse<List<CarBean>>> liveDataCarList = new SingleLiveEvent<>();

    public CarTypeItemViewModel(@NonNull Application application) {
        super(application, new CarTypeItemModel());
    }

    public SingleLiveEvent<ApiResponse<List<CarBrandBean>>> getLiveDataCarBrandList() {
        return liveDataCarBrandList;
    }

    public SingleLiveEvent<ApiResponse<List<CarBean>>> getLiveDataCarList() {
        return liveDataCarList;
    }

    public void getCarBrandList(String id) {
        model.getCarBrandList(id, liveDataCarBrandList);
    }
    public void getCarList(String id) {
        model.getCarList(id, liveDataCarList);
    }
}
