/*
 * Bare view model that passes only the Application up to BaseViewModel, with no model or state of
 * its own.
 */
package com.evlalio.selectcar.ui.home.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.evlalio.baselib.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {

    public MainViewModel(@NonNull Application application) {
        super(application);
    }
}
