/*
 * Forwards paged requests for one car's list to the model, together with the one event that
 * carries every page back. Observers read that event through getLiveDataCarInfoList, and each
 * response arrives separately.
 */
package com.evlalio.selectcar.ui.cartype.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.baselib.base.BaseViewModel;
import com.evlalio.baselib.base.SingleLiveEvent;
import com.evlalio.selectcar.ui.cartype.model.CarInfoListModel;

import java.util.List;

/**
 * Supplies paged multi-type list items for one car. Results are published through a
 * single-delivery event.
 */
public class CarInfoListViewModel extends BaseViewModel<CarInfoListModel> {

    private SingleLiveEvent<ApiResponse<List<MultiItemEntity>>> liveDataCarInfoList = new SingleLiveEvent<>();

    public CarInfoListViewModel(@NonNull Application application) {
        super(application, new CarInfoListModel());
    }

    public SingleLiveEvent<ApiResponse<List<MultiItemEntity>>> getLiveDataCarInfoList() {
        return liveDataCarInfoList;
    }

    /**
     * offset and limit go to the model unchanged, as do the user and car ids. Pages are not merged
     * here, so the observer must combine them.
     */
    public void getCarInfoList(String userId,String carId, int offset, int limit) {
        model.getCarInfoList(userId,carId, offset, limit,liveDataCarInfoList);
    }
}
