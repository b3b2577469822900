/*
 * Application entry point that initialises Utils before anything else and registers lifecycle
 * callbacks that mirror each activity's life in AppManager, so its stack holds the activities
 * created but not yet destroyed.
 */
package com.evlalio.baselib.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evlalio.baselib.util.Utils;

/**
 * Inits Utils and keeps AppManager's activity stack.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the callbacks are registered, so helpers built on Utils are ready before any
        // activity starts.
        Utils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on creation and removed only on destruction; the other callbacks do
                // nothing.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }
}
