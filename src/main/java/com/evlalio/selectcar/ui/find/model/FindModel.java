/*
 * Fetches the news list and the hide-page status over Retrofit and posts the results into
 * SingleLiveEvent objects that the caller supplies. Each callback first checks isCleared() and
 * drops the result once the model has been cleared. The list call turns server beans into adapter
 * entities and marks the response as paging when offset is above zero, so observers can tell a
 * load-more page from a first page. The status call never posts an error.
 */
package com.evlalio.selectcar.ui.find.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.baselib.base.BaseModel;
import com.evlalio.baselib.base.SingleLiveEvent;
import com.evlalio.selectcar.api.RetrofitGenerator;
import com.evlalio.selectcar.ui.find.bean.FindOneBean;
import com.evlalio.selectcar.ui.find.bean.FindTwoBean;
import com.evlalio.selectcar.ui.find.bean.HidePageBean;
import com.evlalio.selectcar.ui.find.bean.ResFindBean;

import java.util.ArrayList;
import java.util.List;

public class FindModel extends BaseModel {

	/**
	 * 获取资讯列表
	 */
	public void getFindList(String userId, int offset, int limit, SingleLiveEvent<ApiResponse<List<MultiItemEntity>>> liveData) {
		RetrofitGenerator
				.getInterfaceApi()
				.getInfoList(offset, limit)
				.enqueue(RetrofitGenerator.getCallback(new RetrofitGenerator.ApiCallBack<List<ResFindBean>>() {
					@Override
					public void onSuccess(List<ResFindBean> data) {
						// The request can finish after the model is cleared, so the result is
						// discarded rather than posted.
						if (isCleared()) return;
						List<MultiItemEntity> list = new ArrayList<>();
						// A null or empty body still posts a success, carrying an empty list.
						if (data != null && !data.isEmpty()) {
							for (ResFindBean bean : data) {
								// More than one image selects the multi-image row. For example,
								// two URLs give a FindTwoBean, while one URL or a null image list
								// gives a FindOneBean.
								if (bean.getImgs() != null && bean.getImgs().size() > 1) {
									list.add(FindTwoBean.newInstance(bean.getId(), bean.getTitle(), bean.getImgs()));
								} else {
									list.add(FindOneBean.newInstance(bean.getId(), bean.getTitle(), bean.getImgs()));
								}
							}
						}
						// offset 0 gives paging false, and offset 20 gives paging true.
						liveData.setValue(ApiResponse.createSuccess(list).setPaging(offset > 0));
					}

					@Override
					public void onFailure(int errCode, String errMsg) {
						if (isCleared()) return;
						// Errors carry the same paging flag, so a failed load-more can be told
						// apart from a failed first load.
						liveData.setValue(ApiResponse.<List<MultiItemEntity>>createError(errMsg).setPaging(offset > 0));
					}
				})

				);
	}

	/**
	 * 获取是否需要关闭的接口地址
	 */
	public void getHidePageStatus(SingleLiveEvent<ApiResponse<HidePageBean>> liveData) {
		// A cleared model starts no request. The callbacks check again because clearing can happen
		// while the request is in flight.
		if (isCleared()) return;
		RetrofitGenerator
				.getInterfaceApi()
				.getHidePageUrl()
				.enqueue(RetrofitGenerator.getCallback(new RetrofitGenerator.ApiCallBack<HidePageBean>() {
					@Override
					public void onSuccess(HidePageBean data) {
						if (isCleared()) return;
						liveData.setValue(ApiResponse.createSuccess(data));
					}

					@Override
					public void onFailure(int errCode, String errMsg) {
						if (isCleared()) return;
						// A failed request is posted as a success with a new bean, so observers
						// only ever receive a success from this call. The fragment then applies
						// its usual disable and address checks to that bean.
						liveData.setValue(ApiResponse.createSuccess(new HidePageBean()));
					}
				})

				);
	}

}
