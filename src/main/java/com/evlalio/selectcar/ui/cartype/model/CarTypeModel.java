/*
 * Fetches all car types as a raw JSON array string and parses each object into a CarTypeBean
 * holding its id and display value. The resulting list is posted to the caller's SingleLiveEvent.
 * Only the first parsed type is marked selected, which gives the type tabs an initial selection.
 * Network failures and JSON parse failures are both posted as error responses.
 */
package com.evlalio.selectcar.ui.cartype.model;

import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.baselib.base.BaseModel;
import com.evlalio.baselib.base.SingleLiveEvent;
import com.evlalio.baselib.util.TextUtils;
import com.evlalio.selectcar.api.RetrofitGenerator;
import com.evlalio.selectcar.ui.cartype.bean.CarTypeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarTypeModel extends BaseModel {

    public void getCarTypeList(SingleLiveEvent<ApiResponse<List<CarTypeBean>>> liveData) {
        // A cleared model or a null liveData skips the request, since there would be nowhere to
        // post the result.
        if (isCleared() || liveData == null) {
            return;
        }

        RetrofitGenerator.getInterfaceApi()
                .getCarTypeList()
                .enqueue(RetrofitGenerator.getCallback(new RetrofitGenerator.ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // An empty body posts nothing, leaving observers without a result; a
                        // JSONException posts an error.
                        if (isCleared() || TextUtils.isEmpty(s)) {
                            return;
                        }
                        try {
                            JSONArray jsonArray = new JSONArray(s);
                            JSONObject jsonObject;
                            List<CarTypeBean> listType = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Elements that are not objects come back null from optJSONObject
                                // and are skipped.
                                jsonObject = jsonArray.optJSONObject(i);
                                if(jsonObject!=null) {
                                    CarTypeBean carTypeBean = new CarTypeBean(jsonObject.optString(
                                            "id"),
                                            jsonObject.optString("value"));
                                    // listType.isEmpty() is true only before the first add, so
                                    // exactly one type is selected: the first valid object. For
                                    // [5, {a}, {b}] that is {a}, not the element at index 0.
                                    carTypeBean.setSelect(listType.isEmpty());
                                    listType.add(carTypeBean);
                                }
                            }
                            liveData.setValue(ApiResponse.createSuccess(listType));
                        } catch (JSONException e) {
                            // Parse failures post the shared default message rather than the
                            // exception text.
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
}
