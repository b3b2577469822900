/*
 * Sends verification-code and login requests through the shared Retrofit API and writes each
 * result into the SingleLiveEvent the caller passes in. isCleared is checked before the request is
 * queued and again inside each callback. Because of this, a model cleared while a request is in
 * flight publishes nothing.
 */
package com.evlalio.selectcar.ui.home.model;

import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.baselib.base.BaseModel;
import com.evlalio.baselib.base.SingleLiveEvent;
import com.evlalio.selectcar.api.Constant;
import com.evlalio.selectcar.api.RetrofitGenerator;
import com.evlalio.selectcar.ui.home.bean.UserBean;

/**
 * 登录model
 */
public class LoginModel extends BaseModel {

    /**
     * 获取验证码
     */
    public void getVerCode(String mobile, String type, SingleLiveEvent<ApiResponse<String>> liveData) {
        if (isCleared()) {
            return;
        }
        // On failure only errorMsg reaches the event and errorCode is dropped, so observers cannot
        // tell error kinds apart.
        RetrofitGenerator.getInterfaceApi().getVerCode(mobile, type).enqueue(RetrofitGenerator.getCallback(new RetrofitGenerator.ApiCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (isCleared()) {
                    return;
                }
                liveData.setValue(ApiResponse.createSuccess(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (isCleared()) {
                    return;
                }
                liveData.setValue(ApiResponse.createError(errorMsg));
            }
        }));
    }

    /**
     * 登录
     * isCleared()方法判断当前model是否还存在
     */
    public void login(String mobile, String verCode, SingleLiveEvent<ApiResponse<UserBean>> liveData) {
        if (isCleared()) {
            return;
        }
        RetrofitGenerator.getInterfaceApi().login(mobile, verCode).enqueue(RetrofitGenerator.getCallback(new RetrofitGenerator.ApiCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (isCleared()) {
                    return;
                }
                // The server's data string is discarded and no UserBean is built. Observers get a
                // success carrying Constant.SUCCESS_CODE and null data, so they must test
                // isSuccess and must not read getData.
                liveData.setValue(ApiResponse.createSuccess(Constant.SUCCESS_CODE, null));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (isCleared()) {
                    return;
                }
                liveData.setValue(ApiResponse.createError(errorMsg));
            }
        }));
    }

}
