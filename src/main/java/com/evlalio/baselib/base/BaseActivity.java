/*
 * Activity base that wires a data-bound layout and a ViewModel in a fixed order during onCreate:
 * initParam first, then the layout from initContentView, then the ViewModel, then initData,
 * initViewObservable and initEvent, so only those last three may use viewModel. Subclasses supply
 * the layout id and the hooks, while showToast and initToolbar are shared helpers.
 */
package com.evlalio.baselib.base;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.evlalio.baselib.util.Utils;

import java.lang.reflect.ParameterizedType;

/**
 * Data-bound activity: lays out initContentView(), makes the ViewModel of the 2nd type argument,
 * then calls initData, initViewObservable and initEvent.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected B binding;
    protected VM viewModel;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView());
        // Reads the VM type from the subclass's declared superclass, so the concrete activity must
        // extend BaseActivity directly with both type arguments given, otherwise the cast to
        // ParameterizedType fails.
        Class<VM> vmClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        // Scoped to this activity; the provider returns the same instance after a configuration
        // change.
        viewModel = ViewModelProviders.of(this).get(vmClass);
        initData(savedInstanceState);
        initViewObservable();
        initEvent();
    }

    public abstract int initContentView();

    public abstract void initParam();

    public abstract void initViewObservable();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initEvent();

    public static void showToast(String text) {
        Utils.displayToast(text);
    }

    public static void showToast(@StringRes int stringRes) {
        Utils.displayToast(Utils.getString(stringRes));
    }

    /**
     * Hides the action bar title; the navigation icon closes the screen. A null toolbar is skipped.
     */
    public void initToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
