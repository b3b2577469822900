/*
 * Gives typed access to the single Banner view in head_view_find. Static factories inflate the
 * layout or wrap an existing view, and all of them reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.head_view_find. The shorter overloads add DataBindingUtil's
 * default component before delegating. The concrete subclass passes the Banner in through the
 * constructor.
 */
package com.evlalio.selectcar.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youth.banner.Banner;
import com.evlalio.selectcar.R;

/**
 * Binding for head_view_find: the banner shown as the find list's header.
 */
public abstract class HeadViewFindBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerFind;

  /**
   * The Banner reference is stored once and never replaced.
   */
  protected HeadViewFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerFind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerFind = bannerFind;
  }

  @NonNull
  public static HeadViewFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. That suits a header view that
    // is added to a list later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadViewFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is needed because inflateInternal is generic. The layout id chooses the binding
    // class.
    return (HeadViewFindBinding)ViewDataBinding.<HeadViewFindBinding>inflateInternal(inflater, R.layout.head_view_find, root, attachToRoot, component);
  }

  @NonNull
  public static HeadViewFindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not applied until the view is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadViewFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HeadViewFindBinding)ViewDataBinding.<HeadViewFindBinding>inflateInternal(inflater, R.layout.head_view_find, null, false, component);
  }

  public static HeadViewFindBinding bind(@NonNull View view) {
    // Wraps a view already inflated from head_view_find. The layout id selects this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadViewFindBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeadViewFindBinding)bind(component, view, R.layout.head_view_find);
  }
}
