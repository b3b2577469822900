/*
 * Fragment base that splits setup across two callbacks: onCreateView runs initParam and inflates
 * the data-bound layout, then onViewCreated creates the ViewModel and runs initData,
 * initViewObservable and initEvent. initParam therefore runs before viewModel exists, and the
 * binding is ready before any hook that uses it.
 */
package com.evlalio.baselib.base;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlalio.baselib.util.Utils;

import java.lang.reflect.ParameterizedType;

/**
 * Data-bound fragment: inflates initContentView(...) in onCreateView, makes the ViewModel of the
 * 2nd type argument in onViewCreated, then calls initData, initViewObservable and initEvent.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected B binding;
    protected VM viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initParam();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same reflection rule as the activity: the concrete fragment must directly extend
        // BaseFragment with both type arguments, index 1 being the ViewModel class.
        Class<VM> vmClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        // Scoped to the fragment, not its activity, so each fragment gets its own instance.
        viewModel = ViewModelProviders.of(this).get(vmClass);
        initData(savedInstanceState);
        initViewObservable();
        initEvent();
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initParam();

    public abstract void initViewObservable();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initEvent();

    public static void showToast(String text) {
        Utils.displayToast(text);
    }
}
