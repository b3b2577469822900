/*
 * Fetches the two lists for one birthplaceId. The brand list arrives as a raw JSON string and is
 * parsed here, while the car list arrives already typed. Each posts its result to a
 * SingleLiveEvent supplied by the caller. Each also skips the request when the model is already
 * cleared and drops a response that arrives after clearing.
 */
package com.evlalio.selectcar.ui.cartype.model;

import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.baselib.base.BaseModel;
import com.evlalio.baselib.base.SingleLiveEvent;
import com.evlalio.baselib.util.TextUtils;
import com.evlalio.selectcar.api.RetrofitGenerator;
import com.evlalio.selectcar.ui.cartype.bean.CarBean;
import com.evlalio.selectcar.ui.cartype.bean.CarBrandBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarTypeItemModel extends BaseModel {

    public void getCarBrandList(String birthplaceId,
            SingleLiveEvent<ApiResponse<List<CarBrandBean>>> liveData) {
        // Unlike getCarList, a null liveData also skips the request.
        if (isCleared() || liveData == null) {
            return;
        }

        RetrofitGenerator.getInterfaceApi()
                .getCarBrandList(birthplaceId)
                .enqueue(RetrofitGenerator.getCallback(new RetrofitGenerator.ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // An empty or null body returns without posting anything, so observers get
                        // neither a success nor an error for that request.
                        if (isCleared() || TextUtils.isEmpty(s)) {
                            return;
                        }
                        try {
                            JSONArray jsonArray = new JSONArray(s);
                            JSONObject jsonObject;
                            List<CarBrandBean> listBrand = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // optJSONObject returns null for elements that are not objects, so
                                // those entries are skipped; for example, [{"id":"1","value":"A"},
                                // 5] yields one brand. Missing keys become empty strings through
                                // optString, and every brand's icon URL is set to an empty string.
                                jsonObject = jsonArray.optJSONObject(i);
                                if (jsonObject != null) {
                                    listBrand.add(new CarBrandBean(jsonObject.optString("id"),
                                            jsonObject.optString("value"), ""));
                                }
                            }
                            // Malformed JSON posts an error instead.
                            liveData.setValue(ApiResponse.createSuccess(listBrand));
                        } catch (JSONException e) {
                            // No server message exists for a parse failure, so the shared default
                            // message is posted.
                            liveData.setValue(ApiResponse.createError(RetrofitGenerator.DEFAULT_ERROR_MESSAGE));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (isCleared()) {
                            return;
                        }
                        liveData.setValue(ApiResponse.createError(msg));
                    }
                }));
    }

    public void getCarList(String birthplaceId, SingleLiveEvent<ApiResponse<List<CarBean>>> liveData) {
        if (isCleared()) {
            return;
        }
        // Offset 0 with limit 9999 asks for all cars in one page, so no paging flag is set on the
        // result.
        RetrofitGenerator.getInterfaceApi()
                .getCarList(birthplaceId, 0, 9999)
                .enqueue(RetrofitGenerator.getCallback(new RetrofitGenerator.ApiCallBack<List<CarBean>>() {
                    @Override
                    public void onSuccess(List<CarBean> carBeans) {
                        if (isCleared()) {
                            return;
                        }
                        // The list is passed to createSuccess as received, without a null or empty
                        // check.
                        liveData.setValue(ApiResponse.createSuccess(carBeans));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (isCleared()) {
                            return;
                        }
                        liveData.setValue(ApiResponse.createError(msg));
                    }
                }));
    }
}
