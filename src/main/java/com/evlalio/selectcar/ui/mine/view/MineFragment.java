/*
 * Drives an account page: it shows login state, app version and cache size, and handles login,
 * cache clearing, two info pages and logout. Login state is read from UserConfig and redrawn by
 * refreshLoginStatus at start-up, after logout and whenever a local login broadcast arrives. The
 * cache size is measured on a worker thread and stored in fileCacheSize. clearCache reads that
 * field to decide whether to delete, and resets it to zero after a successful delete. The receiver
 * and loading dialog are released in onDestroy.
 */
package com.evlalio.selectcar.ui.mine.view;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlalio.baselib.base.BaseFragment;
import com.evlalio.baselib.util.AppUtils;
import com.evlalio.baselib.util.FileCacheUtils;
import com.evlalio.baselib.util.ThreadManager;
import com.evlalio.baselib.util.Utils;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.api.UserConfig;
import com.evlalio.selectcar.databinding.FragmentMineBinding;
import com.evlalio.selectcar.ui.home.broadcastreceiver.LoginBroadcastReceiver;
import com.evlalio.selectcar.ui.home.view.LoginActivity;
import com.evlalio.selectcar.ui.mine.viewmodel.MineViewModel;
import com.evlalio.selectcar.widget.LoadingDialog;

import java.io.File;

public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> {

    private LoginBroadcastReceiver loginBroadcastReceiver;
    private LoadingDialog loadingDialog;
    /**
     * Size of the app cache directory as last measured. It stays 0 until the background
     * measurement sets it, so an early tap on clear-cache reports nothing to clear.
     */
    private long fileCacheSize;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The receiver is registered before the first refresh, so any login broadcast sent from
        // here on redraws the view.
        initBroadcastReceiver();
        // With auto-login set, the user is marked as logged in before the first refresh, so the
        // stored mobile shows without a new login.
        if (UserConfig.isAutoLogin()) {
            UserConfig.setIsLogin(true);
        }
        refreshLoginStatus();
        String version = "v " + AppUtils.getAppVersionName();
        binding.tvVersion.setText(version);
        // 计算文件缓存大小
        ThreadManager.executeOnSubThread(() -> {
            try {
                File file = new File(Utils.getContext().getCacheDir().getPath());
                fileCacheSize = FileCacheUtils.getFolderSize(file);
                String format = FileCacheUtils.getFormatSize(fileCacheSize);
                binding.tvClearCache.post(() -> binding.tvClearCache.setText(format));
            } catch (Exception e) {
                binding.tvClearCache.post(() -> binding.tvClearCache.setText("0KB"));
            }
        });
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initEvent() {
        // 登录
        binding.tvLogin.setOnClickListener(v -> {
            // Taps do nothing while logged in, when this view holds the stored mobile instead of
            // the login prompt.
            if (!UserConfig.isLogin()) {
                LoginActivity.start(getContext());
            }
        });

        // 清理缓存
        binding.tvClearCacheDesc.setOnClickListener(v -> clearCache());

        // 关于我们跳转
        binding.tvAboutUs.setOnClickListener(v -> AboutUsActivity.startAboutUs(getContext()));

        // 帮助跳转
        binding.tvHelp.setOnClickListener(v -> AboutUsActivity.startHelp(getContext()));

        // 退出账号
        binding.llExitLogin.setOnClickListener(v -> {
            // Logout clears the stored user data and then redraws directly, without waiting for a
            // broadcast.
            UserConfig.clear();
            refreshLoginStatus();
        });
    }

    /**
     * Creates the fragment with an empty arguments bundle; initParam reads nothing from it.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // After this, a delayed clear-cache callback that still runs finds the dialog null, and
        // dismissLoadingDialog returns without touching it.
        loadingDialog = null;
        // The null check covers a fragment destroyed before initData created and registered the
        // receiver.
        if (loginBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(loginBroadcastReceiver);
        }
    }

    private void initBroadcastReceiver() {
        loginBroadcastReceiver = new LoginBroadcastReceiver() {
            @Override
            public void loginStatus(boolean isLogin) {
                refreshLoginStatus();
            }
        };
        IntentFilter intentFilter = new IntentFilter(LoginBroadcastReceiver.LOGIN_ACTION);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(loginBroadcastReceiver, intentFilter);
    }

    private void refreshLoginStatus() {
        // When logged in, hides the prompt line, shows the logout row and puts the stored mobile
        // in the login text. When logged out, this is reversed and the login-or-register label is
        // restored.
        if (UserConfig.isLogin()) {
            Utils.setViewVisibility(binding.tvLoginDesc, false);
            Utils.setViewVisibility(binding.llExitLogin, true);
            Utils.setViewText(binding.tvLogin, UserConfig.getMobile());
            
        } else {
            Utils.setViewVisibility(binding.tvLoginDesc, true);
            Utils.setViewVisibility(binding.llExitLogin, false);
            Utils.setViewText(binding.tvLogin, Utils.getString(R.string.login_or_register));
        }
    }

    private void clearCache() {
        // A zero size also covers a measurement that has not finished or threw before setting the
        // field, so this toast can appear even while files remain.
        if (fileCacheSize <= 0) {
            showToast("当前不需要清理缓存");
            return;
        }
        showLoadingDialog("清理中...");
        // The delete runs on a worker thread. Both outcomes are posted back to the label's view
        // with a 500 ms delay, so the dialog stays up at least that long even for a fast delete.
        ThreadManager.executeOnSubThread(() -> {
            try {
                File file = new File(Utils.getContext().getCacheDir().getPath());
                FileCacheUtils.deleteFolderFile(file.getPath(), true);
            } catch (Exception e) {
                // A failed delete reports the failure and keeps the size, so the cache can be
                // cleared again later.
                binding.tvClearCache.postDelayed(() -> {
                    dismissLoadingDialog();
                    showToast("清理失败");
                }, 500);
                return;
            }


            binding.tvClearCache.postDelayed(() -> {
                // The size resets to 0 only on success, so later taps report nothing to clear
                // until the fragment measures again in initData.
                fileCacheSize = 0;
                binding.tvClearCache.setText("0KB");
                dismissLoadingDialog();
                showToast("清理成功");
            }, 500);
        });
    }

    private void showLoadingDialog(String content) {
        // The dialog is created lazily once and then reused; only its text changes per call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.setText(content);
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        // Returns quietly when no dialog has been created yet or after onDestroy has cleared it.
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }
}
