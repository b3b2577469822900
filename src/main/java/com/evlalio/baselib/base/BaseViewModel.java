/*
 * AndroidViewModel base that may own a model; when the framework clears the view model, the model
 * is marked cleared too.
 */
package com.evlalio.baselib.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleObserver;
import android.support.annotation.NonNull;

/**
 * ViewModel base holding an optional model, which is cleared with the view model.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleObserver {
    protected M model;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The model is null when the one-argument constructor was used, so the forward is skipped.
        if (model != null) {
            model.onCleared();
        }
    }
}
