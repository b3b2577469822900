/*
 * Gives typed access to six views of the fragment_find layout: a back button made of a
 * RelativeLayout and an ImageView, a Toolbar with a title TextView, and a RecyclerView inside a
 * SmartRefreshLayout. It also offers static methods that inflate that layout or attach to a view
 * already inflated from it. Short overloads add DataBindingUtil.getDefaultComponent() and forward
 * to deprecated versions that take an explicit component. Only those versions name
 * R.layout.fragment_find and let ViewDataBinding build the concrete subclass.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evlalio.selectcar.R;

public abstract class FragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView rvFind;

  @NonNull
  public final SmartRefreshLayout srlFind;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Subclasses pass the views in the parameter order shown, which differs from their order in the
   * layout, so each argument must go to the field of the same name.
   */
  protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout rlBack, RecyclerView rvFind, SmartRefreshLayout srlFind,
      Toolbar toolbar, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.rvFind = rvFind;
    this.srlFind = srlFind;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root is used only for layout params and the
    // caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is needed because inflateInternal returns its generic type, and the layout id
    // selects the binding class that gets built.
    return (FragmentFindBinding)ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated tree without a parent or parent layout params.
    return (FragmentFindBinding)ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, null, false, component);
  }

  public static FragmentFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_find; the layout id tells ViewDataBinding
    // which binding class to create for it.
    return (FragmentFindBinding)bind(component, view, R.layout.fragment_find);
  }
}
