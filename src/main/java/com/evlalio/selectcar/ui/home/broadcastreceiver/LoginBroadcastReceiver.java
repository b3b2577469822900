/*
 * Carries a login-success signal through LocalBroadcastManager. loginSuccess sends an intent with
 * LOGIN_ACTION and an isLogin flag, and onReceive turns it into loginStatus(boolean) for
 * subclasses. A subclass hears it only if it is registered with the same local manager for
 * LOGIN_ACTION.
 */
package com.evlalio.selectcar.ui.home.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public abstract class LoginBroadcastReceiver extends BroadcastReceiver {
    public static final String LOGIN_ACTION = ".LoginBroadcastReceiver.LOGIN_ACTION";

    /**
     * 登录成功
     */
    public static void loginSuccess(Context context) {
        Intent intent = new Intent(LOGIN_ACTION);
        intent.putExtra("isLogin", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // A missing extra reads as false, so an intent without isLogin reports not logged in.
            loginStatus(intent.getBooleanExtra("isLogin", false));
        }
    }

    /**
     * 登录状态
     *
     * @param loginStatus true代表登录成功
     */
    public abstract void loginStatus(boolean loginStatus);
}
