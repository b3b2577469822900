/*
 * Backs the car type screen with two feeds: the type list from its own model, and a banner list
 * taken from a separate find model. Each request writes into its own event. onCleared runs the
 * base cleanup first and then clears the find model, which is not the model passed to super.
 */
package com.evlalio.selectcar.ui.cartype.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.baselib.base.BaseViewModel;
import com.evlalio.baselib.base.SingleLiveEvent;
import com.evlalio.selectcar.ui.cartype.bean.CarTypeBean;
import com.evlalio.selectcar.ui.cartype.model.CarTypeModel;
import com.evlalio.selectcar.ui.find.model.FindModel;

import java.util.List;

public class CarTypeViewModel extends BaseViewModel<CarTypeModel> {

    private SingleLiveEvent<ApiResponse<List<CarTypeBean>>> liveDataCarTypeList = new SingleLiveEvent<>();
    private SingleLiveEvent<ApiResponse<List<MultiItemEntity>>> liveDataBannerList = new SingleLiveEvent<>();

    /**
     * A second model created here and owned by this view model, so its cleanup has to be triggered
     * by hand in onCleared.
     */
    private FindModel findModel = new FindModel();

    public CarTypeViewModel(@NonNull Application application) {
        super(application, new CarTypeModel());
    }

    public SingleLiveEvent<ApiResponse<List<MultiItemEntity>>> getLiveDataBannerList() {
        return liveDataBannerList;
    }

    public SingleLiveEvent<ApiResponse<List<CarTypeBean>>> getLiveDataCarTypeList() {
        return liveDataCarTypeList;
    }

    public void getBannerList() {
        // The banner takes the first 3 entries (offset 0, limit 3) from the find list, with no user
        // id.
        findModel.getFindList(null, 0, 3,liveDataBannerList);
    }

    public void getCarTypeList() {
        model.getCarTypeList(liveDataCarTypeList);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Releases the find model once the view model is cleared, alongside the base cleanup.
        if (findModel != null) {
            findModel.onCleared();
        }
    }
}
