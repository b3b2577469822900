/*
 * Abstract binding for the article list screen: it exposes the toolbar, the SmartRefreshLayout and
 * the RecyclerView inside it as typed fields, and its static inflate and bind methods build an
 * instance from the activity_car_info_list layout. Overloads without a component use the default
 * binding component and forward to the deprecated ones that take it.
 */
package com.evlalio.selectcar.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evlalio.selectcar.R;

/**
 * Binding for activity_car_info_list: the toolbar and a SmartRefreshLayout that wraps the
 * article list.
 */
public abstract class ActivityCarInfoListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCarInfoList;

  @NonNull
  public final SmartRefreshLayout srlFind;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views the concrete binding already located and stores them; the field count goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityCarInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCarInfoList, SmartRefreshLayout srlFind, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCarInfoList = rvCarInfoList;
    this.srlFind = srlFind;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCarInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the root is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCarInfoListBinding)ViewDataBinding.<ActivityCarInfoListBinding>inflateInternal(inflater, R.layout.activity_car_info_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller adds the root view, and the root's own layout
    // params from the layout are not applied.
    return (ActivityCarInfoListBinding)ViewDataBinding.<ActivityCarInfoListBinding>inflateInternal(inflater, R.layout.activity_car_info_list, null, false, component);
  }

  public static ActivityCarInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarInfoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an activity_car_info_list
    // layout.
    return (ActivityCarInfoListBinding)bind(component, view, R.layout.activity_car_info_list);
  }
}
