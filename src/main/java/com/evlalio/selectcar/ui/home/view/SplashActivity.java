/*
 * Shows a splash image, requests the hide-page status through FindViewModel, and after a fixed
 * 2000 ms opens either a detail page at the returned address or MainActivity. The status only
 * counts if it arrives before the delay ends. The observer just stores url, and the delayed task
 * reads it once. Back uses the same two-press exit as MainActivity.
 */
package com.evlalio.selectcar.ui.home.view;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.jaeger.library.StatusBarUtil;
import com.evlalio.baselib.base.AppManager;
import com.evlalio.baselib.base.BaseActivity;
import com.evlalio.baselib.util.GlideUtils;
import com.evlalio.baselib.util.TextUtils;
import com.evlalio.baselib.util.ThreadManager;
import com.evlalio.baselib.util.Utils;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.ui.cartype.view.CarInfoDetailActivity;
import com.evlalio.selectcar.ui.find.bean.HidePageBean;
import com.evlalio.selectcar.ui.find.viewmodel.FindViewModel;

/**
 * 启动界面
 */
public class SplashActivity extends AppCompatActivity {
    private FindViewModel findViewModel;
    private long exitTime;
    /**
     * Stays null unless a qualifying status arrives in time; a failed, null or late response
     * leaves it null and sends the user to MainActivity.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        GlideUtils.loadImage(findViewById(R.id.iv_splash), R.drawable.ic_splash);
        //设置状态栏颜色
        StatusBarUtil.setColor(SplashActivity.this, Utils.getColor(R.color.white));
        findViewModel = ViewModelProviders.of(this).get(FindViewModel.class);
        getLifecycle().addObserver(findViewModel);

        //获取隐藏页状态
        findViewModel.getLiveDataHidePageStatus().observe(this, response -> {
            if (response != null) {
                if (response.isSuccess() && response.getData() != null) {
                    HidePageBean hidePageBean = response.getData();
                    // Only a disable value exactly equal to "0" together with a non-empty address
                    // sets url; any other value, including null, leaves it unset.
                    if (TextUtils.equals("0", hidePageBean.getDisable()) && TextUtils.isNotEmpty(hidePageBean.getAddress())) {
                        url = hidePageBean.getAddress();
                        //缺少协议头时补上http://
                        if (!url.contains("http://") && !url.contains("https://")) {
                            url = "http://" + url;
                        }
                    }
                }
            }
        });
        findViewModel.getHidePageStatus();
        ThreadManager.executeOnMainThreadDelayed(() -> {
            // Skips navigation if the user already left the splash within the delay, or this
            // instance was destroyed and recreated (the new one posts its own delay).
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (TextUtils.isNotEmpty(url)) {
                CarInfoDetailActivity.start(SplashActivity.this, null, "", url, true);
            } else {
                MainActivity.start(SplashActivity.this);
            }
            // Finishing removes the splash from the back stack, so pressing back on the next
            // screen does not return here.
            finish();
        }, 2000);
    }

    /**
     * 双击退出app
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Same two-second window as MainActivity: the first press, or one more than 2000 ms after
        // the last toast, only shows the toast.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            BaseActivity.showToast("再按一次退出" + Utils.getString(R.string.app_name));
            exitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().finishAllActivity();
        }
    }

}
