/*
 * Login screen for a mobile number plus a verification code. Tapping get-code checks the mobile
 * number, disables the button and asks LoginViewModel for a code. The observer then starts a
 * 60-second countdown on success, or re-enables the button on failure, and the countdown's end
 * re-enables it too. Tapping login checks both fields and shows a loading dialog. The login
 * observer dismisses the dialog, broadcasts success, stores login flags and the mobile in
 * UserConfig, then finishes. Opening the screen with clearData true clears UserConfig first.
 */
package com.evlalio.selectcar.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.evlalio.baselib.base.BaseActivity;
import com.evlalio.baselib.util.CountDownTimerUtil;
import com.evlalio.baselib.util.KeyBoardUtils;
import com.evlalio.baselib.util.NetworkUtils;
import com.evlalio.baselib.util.RegexUtils;
import com.evlalio.baselib.util.TextUtils;
import com.evlalio.baselib.util.Utils;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.api.UserConfig;
import com.evlalio.selectcar.databinding.ActivityLoginBinding;
import com.evlalio.selectcar.ui.home.broadcastreceiver.LoginBroadcastReceiver;
import com.evlalio.selectcar.ui.home.viewmodel.LoginViewModel;
import com.evlalio.selectcar.widget.LoadingDialog;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {
    //倒计时
    private CountDownTimerUtil timer;
    //用于登录
    private LoadingDialog loadingDialog;

    /**
     * 启动方法
     */
    public static void start(Context context) {
        // Defaults clearData to false, so stored user data is kept.
        start(context, false);
    }

    /**
     * 启动方法
     *
     * @param clearData 是否清除用户数据
     */
    public static void start(Context context, boolean clearData) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("clearData", clearData);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initParam() {
        if (getIntent() != null) {
            // UserConfig is cleared only when the caller explicitly passed clearData true.
            boolean clearData = getIntent().getBooleanExtra("clearData", false);
            if (clearData) {
                UserConfig.clear();
            }
        }
    }

    @Override
    public void initViewObservable() {
        //监听获取验证码
        viewModel.getLiveDataGetVerCode().observe(this, response -> {
            // A null response also re-enables the button; without these branches the button,
            // disabled at the tap, would stay disabled and the user could not retry.
            if (response != null) {
                if (response.isSuccess()) {
                    //开始计时
                    timer.start();
                } else {
                    showToast(response.getErrorMsg());
                    binding.btnGetVerCode.setEnabled(true);
                }
            } else {
                binding.btnGetVerCode.setEnabled(true);
            }
        });

        //监听登录
        viewModel.getLiveDataUserBean().observe(this, response -> {
            // Dismissed before the response is inspected, so the dialog closes on null, failure
            // and success alike.
            loadingDialogDismiss();
            if (response != null) {
                if (response.isSuccess()) {
                    //发广播通知登录成功
                    LoginBroadcastReceiver.loginSuccess(LoginActivity.this);
                    UserConfig.setIsLogin(true);
                    UserConfig.setIsAutoLogin(true);
                    //保存手机号
                    UserConfig.setMobile(binding.etMobile.getText().toString().trim());
                    finish();
                } else {
                    showToast(response.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置状态栏颜色
        StatusBarUtil.setColor(LoginActivity.this, Utils.getColor(R.color.colorPrimaryDark));
        initTimer();
    }

    @Override
    public void initEvent() {
        //登录
        binding.btnLogin.setOnClickListener(view -> {
            // The click goes ahead only when isFastClick returns true; each button checks this,
            // then the network, then validation.
            if (KeyBoardUtils.isFastClick()) {
                if (NetworkUtils.isConnected()) {
                    if (validateLogin()) {
                        loadingDialogShow();
                        viewModel.login(binding.etMobile.getText().toString().trim(), binding.etVerCode.getText().toString().trim());
                    }
                } else {
                    showToast(R.string.hint_no_network_connection);
                }
            }
        });

        //获取验证码
        binding.btnGetVerCode.setOnClickListener(view -> {
            if (KeyBoardUtils.isFastClick()) {
                if (NetworkUtils.isConnected()) {
                    if (validateGetVerCode()) {
                        // Disabled before the request so repeated taps cannot queue more code
                        // requests; the observer or the countdown turns it back on.
                        binding.btnGetVerCode.setEnabled(false);
                        viewModel.getVerCode(binding.etMobile.getText().toString().trim());
                    }
                } else {
                    showToast(R.string.hint_no_network_connection);
                }
            }
        });

        binding.rlBack.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // remove is called and the reference is nulled, so the destroyed activity no longer holds
        // the countdown.
        if (timer != null) {
            //销毁timer
            timer.remove();
            timer = null;
        }
    }

    /**
     * 校验登录布局
     */
    private boolean validateLogin() {
        // Checks stop at the first failure in this order: empty mobile, mobile format, empty code.
        // The failing field gets focus and the keyboard. The code is only checked for being
        // non-empty, not for its format.
        String mobile = binding.etMobile.getText().toString().trim();
        String verCode = binding.etVerCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.please_input_mobile);
            binding.etMobile.setFocusable(true);
            binding.etMobile.requestFocus();
            KeyBoardUtils.openKeyboard(binding.etMobile);
            return false;
        } else if (!RegexUtils.isMobileSimple(mobile)) {
            showToast(R.string.please_input_correct_mobile);
            binding.etMobile.setFocusable(true);
            binding.etMobile.requestFocus();
            KeyBoardUtils.openKeyboard(binding.etMobile);
            return false;
        }

        if (TextUtils.isEmpty(verCode)) {
            showToast(R.string.please_input_ver_code);
            binding.etVerCode.setFocusable(true);
            binding.etVerCode.requestFocus();
            KeyBoardUtils.openKeyboard(binding.etVerCode);
            return false;
        }
        return true;
    }

    /**
     * 校验获取验证码布局
     */
    private boolean validateGetVerCode() {
        // The same two mobile checks as validateLogin, without the code field.
        String mobile = binding.etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.please_input_mobile);
            binding.etMobile.setFocusable(true);
            binding.etMobile.requestFocus();
            KeyBoardUtils.openKeyboard(binding.etMobile);
            return false;
        } else if (!RegexUtils.isMobileSimple(mobile)) {
            showToast(R.string.please_input_correct_mobile);
            binding.etMobile.setFocusable(true);
            binding.etMobile.requestFocus();
            KeyBoardUtils.openKeyboard(binding.etMobile);
            return false;
        }
        return true;
    }

    /**
     * 初始化倒计时
     */
    private void initTimer() {
        // Runs 60,000 ms with 1,000 ms ticks. Integer division truncates, so millisUntilFinished
        // of 59,999 or 59,000 both show "59秒".
        timer = new CountDownTimerUtil(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once the activity is finishing, the countdown cancels itself so later ticks no
                // longer update the button.
                if (isFinishing()) {
                    cancel();
                    return;
                }
                binding.btnGetVerCode.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                binding.btnGetVerCode.setEnabled(true);
                binding.btnGetVerCode.setText(R.string.get_ver_code);
            }
        };
    }

    /**
     * loadingDialog显示
     */
    private void loadingDialogShow() {
        // Created lazily on the first login tap and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * loadingDialog取消
     */
    private void loadingDialogDismiss() {
        // Does nothing if login was never tapped, since the dialog only exists after
        // loadingDialogShow.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
