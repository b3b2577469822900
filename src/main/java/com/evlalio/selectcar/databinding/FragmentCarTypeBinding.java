/*
 * Gives typed access to eight views of the fragment_car_type layout: a Banner, a FrameLayout, two
 * RecyclerViews, a Toolbar, two TextViews and a plain View. It also offers static methods that
 * inflate that layout or attach to a view already inflated from it. Short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated versions that take an explicit
 * component. Only those versions name R.layout.fragment_car_type and let ViewDataBinding build the
 * concrete subclass.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.evlalio.selectcar.R;

public abstract class FragmentCarTypeBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerCarType;

  @NonNull
  public final FrameLayout flCarType;

  @NonNull
  public final RecyclerView rvCarRecommend;

  @NonNull
  public final RecyclerView rvCarType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final View vLine;

  /**
   * Subclasses pass the views in the parameter order shown, which is not the order of their ids in
   * the layout, so each argument must land in the field of the same name.
   */
  protected FragmentCarTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerCarType, FrameLayout flCarType, RecyclerView rvCarRecommend,
      RecyclerView rvCarType, Toolbar toolbar, TextView tvDesc, TextView tvToolbarTitle,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCarType = bannerCarType;
    this.flCarType = flCarType;
    this.rvCarRecommend = rvCarRecommend;
    this.rvCarType = rvCarType;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static FragmentCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching to root only when attachToRoot is true lets callers such as a fragment's view
    // factory inflate with a parent for layout params but leave the adding to their framework.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is required because inflateInternal returns its generic type parameter as seen by
    // the caller.
    return (FragmentCarTypeBinding)ViewDataBinding.<FragmentCarTypeBinding>inflateInternal(inflater, R.layout.fragment_car_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated tree has no parent and receives no layout params from one.
    return (FragmentCarTypeBinding)ViewDataBinding.<FragmentCarTypeBinding>inflateInternal(inflater, R.layout.fragment_car_type, null, false, component);
  }

  public static FragmentCarTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must have been inflated from fragment_car_type; the layout id tells
    // ViewDataBinding which binding class to create.
    return (FragmentCarTypeBinding)bind(component, view, R.layout.fragment_car_type);
  }
}
