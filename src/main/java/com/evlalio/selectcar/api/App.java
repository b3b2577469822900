/*
 * Application subclass that runs the base class setup first, then turns on logging and starts the
 * push service in debug mode using the app context.
 */
package com.evlalio.selectcar.api;

import cn.jpush.android.api.JPushInterface;

import com.evlalio.baselib.base.BaseApplication;
import com.evlalio.baselib.util.Logger;
import com.evlalio.baselib.util.Utils;

public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.init(true);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(Utils.getContext());
    }
}
