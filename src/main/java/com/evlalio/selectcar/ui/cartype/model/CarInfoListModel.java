/*
 * Loads one page of articles for a car and turns each article into an entry for a multi-type list,
 * keeping server order. Articles with more than one image become FindTwoBean; the rest, with none,
 * null or one image, become FindOneBean. Both success and failure are posted to the given
 * SingleLiveEvent with a paging flag, so observers can tell a first load from a load-more.
 */
package com.evlalio.selectcar.ui.cartype.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.baselib.base.BaseModel;
import com.evlalio.baselib.base.SingleLiveEvent;
import com.evlalio.selectcar.api.RetrofitGenerator;
import com.evlalio.selectcar.ui.find.bean.FindOneBean;
import com.evlalio.selectcar.ui.find.bean.FindTwoBean;
import com.evlalio.selectcar.ui.find.bean.ResFindBean;

import java.util.ArrayList;
import java.util.List;

/**
 * userId is not sent with the request; only carId and paging go to the API.
 */
public class CarInfoListModel extends BaseModel {

    public void getCarInfoList(String userId,
            String carId,
            int offset,
            int limit,
            SingleLiveEvent<ApiResponse<List<MultiItemEntity>>> liveData) {
        if (isCleared()) {
            return;
        }
        RetrofitGenerator.getInterfaceApi()
                .getCarInfoList(carId, offset, limit)
                .enqueue(RetrofitGenerator.getCallback(new RetrofitGenerator.ApiCallBack<List<ResFindBean>>() {
                    @Override
                    public void onSuccess(List<ResFindBean> listResFindBean) {
                        if (isCleared()) {
                            return;
                        }
                        List<MultiItemEntity> listData = new ArrayList<>();
                        // A null or empty response still posts a success with an empty list, so
                        // observers can stop their loading state.
                        if (listResFindBean != null && !listResFindBean.isEmpty()) {
                            for (ResFindBean resFindBean : listResFindBean) {
                                // For example, 3 images gives a FindTwoBean, while 1 image, an
                                // empty list or null gives a FindOneBean, which receives that
                                // same, possibly null, image list.
                                if (resFindBean.getImgs() != null
                                        && resFindBean.getImgs().size() > 1) {
                                    listData.add(FindTwoBean.newInstance(resFindBean.getId(),
                                            resFindBean.getTitle(),
                                            resFindBean.getImgs()));
                                } else {
                                    listData.add(FindOneBean.newInstance(resFindBean.getId(),
                                            resFindBean.getTitle(),
                                            resFindBean.getImgs()));
                                }
                            }
                        }
                        // Offset 0 marks a first page, and any later offset, such as 20 with limit
                        // 20, marks data to append. The error path sets the same flag, so a failed
                        // load-more can be told apart from a failed refresh.
                        liveData.setValue(ApiResponse.createSuccess(listData).setPaging(offset > 0));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (isCleared()) {
                            return;
                        }
                        liveData.setValue(ApiResponse.<List<MultiItemEntity>>createError(msg).setPaging(offset > 0));
                    }
                }));
    }
}
