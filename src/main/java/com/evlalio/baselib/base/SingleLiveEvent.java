/*
 * LiveData for one-shot events: setValue raises a pending flag, and each observer is wrapped so
 * that the first wrapped observer to run clears the flag and receives the value. Later observers,
 * and redelivery after a configuration change, find the flag down and get nothing.
 */
package com.evlalio.baselib.base;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A MutableLiveData that delivers each value once (postValue goes through setValue).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        super.observe(owner, wrap(observer));
    }

    @MainThread
    @Override
    public void observeForever(@NonNull Observer<T> observer) {
        super.observeForever(wrap(observer));
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }

    private Observer<T> wrap(final Observer<T> observer) {
        return t -> {
            // compareAndSet makes taking the value atomic, so with several observers only one
            // receives each value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        };
    }
}
