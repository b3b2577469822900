/*
 * Exposes two single-delivery live events, one for hide-page status and one for the find list, and
 * passes each request to the FindModel built in the constructor together with the matching event.
 * Results come back through the events rather than as return values, so observers subscribe
 * through the getters and then call a trigger method. SplashActivity uses the hide-page status to
 * choose its next screen.
 */
package com.evlalio.selectcar.ui.find.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.baselib.base.BaseViewModel;
import com.evlalio.baselib.base.SingleLiveEvent;
import com.evlalio.selectcar.ui.find.bean.HidePageBean;
import com.evlalio.selectcar.ui.find.model.FindModel;

import java.util.List;

/**
 * 发现viewModel
 */
public class FindViewModel extends BaseViewModel<FindModel> {
    private SingleLiveEvent<ApiResponse<HidePageBean>> liveDataHidePageStatus;
    private SingleLiveEvent<ApiResponse<List<MultiItemEntity>>> liveDataFindList;

    public FindViewModel(@NonNull Application application) {
        super(application, new FindModel());
        // Each event is created once per view model, so every later request publishes into the
        // same instance that observers already hold.
        liveDataHidePageStatus = new SingleLiveEvent<>();
        liveDataFindList = new SingleLiveEvent<>();
    }

    /**
     * 获取隐藏页状态livedata
     */
    public SingleLiveEvent<ApiResponse<HidePageBean>> getLiveDataHidePageStatus() {
        return liveDataHidePageStatus;
    }

    /**
     * 获取发现列表livedata
     */
    public SingleLiveEvent<ApiResponse<List<MultiItemEntity>>> getLiveDataFindList() {
        return liveDataFindList;
    }

    /**
     * 获取隐藏页状态，（获取后在splash界面显示app的启动页还是隐藏页）
     */
    public void getHidePageStatus() {
        model.getHidePageStatus(liveDataHidePageStatus);
    }

    /**
     * 获取发现列表
     *
     * @param userId   用户ID
     * @param offset   开始条数
     * @param limit    一页多少条数据
     */
    public void getFindList(String userId, int offset, int limit) {
        // Per the parameter docs, offset counts records rather than pages; for example, offset 20
        // with limit 10 asks for records 21 to 30.
        model.getFindList(userId, offset, limit, liveDataFindList);
    }

}
