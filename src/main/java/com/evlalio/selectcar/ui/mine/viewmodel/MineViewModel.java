/*
 * Pairs BaseViewModel with a new MineModel and the application; the class adds no behaviour beyond
 * this constructor.
 */
package com.evlalio.selectcar.ui.mine.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.evlalio.baselib.base.BaseViewModel;
import com.evlalio.selectcar.ui.mine.model.MineModel;

public class MineViewModel extends BaseViewModel<MineModel> {

    public MineViewModel(@NonNull Application application) {
        super(application, new MineModel());
    }
}
