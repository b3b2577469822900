/*
 * Forwards login and verification-code requests from the screen to a LoginModel created in the
 * constructor. Each request passes along the SingleLiveEvent that the caller observes through the
 * matching getter. The view model keeps no result state of its own: whatever the model posts to
 * those events is what observers see.
 */
package com.evlalio.selectcar.ui.home.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.baselib.base.BaseViewModel;
import com.evlalio.baselib.base.SingleLiveEvent;
import com.evlalio.selectcar.ui.home.bean.UserBean;
import com.evlalio.selectcar.ui.home.model.LoginModel;

public class LoginViewModel extends BaseViewModel<LoginModel> {

    private SingleLiveEvent<ApiResponse<UserBean>> liveDataUserBean = new SingleLiveEvent<>();
    private SingleLiveEvent<ApiResponse<String>> liveDataGetVerCode = new SingleLiveEvent<>();

    public LoginViewModel(@NonNull Application application) {
        super(application, new LoginModel());
    }

    public SingleLiveEvent<ApiResponse<UserBean>> getLiveDataUserBean() {
        return liveDataUserBean;
    }

    public SingleLiveEvent<ApiResponse<String>> getLiveDataGetVerCode() {
        return liveDataGetVerCode;
    }

    /**
     * Every call reuses the same event, so all login results arrive on the single stream returned
     * by getLiveDataUserBean.
     */
    public void login(String mobile, String verCode) {
        model.login(mobile, verCode, liveDataUserBean);
    }

    public void getVerCode(String mobile) {
        model.getVerCode(mobile, "0", liveDataGetVerCode);
    }
}
