/*
 * Gives typed access to the two list views of the fragment_car_type_item layout, a RecyclerView
 * and a MyRecyclerView. It also offers static methods that inflate that layout or attach to a view
 * already inflated from it. Each short overload supplies DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload. Only the deprecated overloads name
 * R.layout.fragment_car_type_item and let ViewDataBinding construct the concrete subclass.
 */
package com.evlalio.selectcar.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlalio.selectcar.R;
import com.evlalio.selectcar.widget.MyRecyclerView;

public abstract class FragmentCarTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCarBrand;

  @NonNull
  public final MyRecyclerView rvCarItem;

  /**
   * Only subclasses call this; rvCarItem is typed as MyRecyclerView, so the view passed for it
   * must be that class.
   */
  protected FragmentCarTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCarBrand, MyRecyclerView rvCarItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCarBrand = rvCarBrand;
    this.rvCarItem = rvCarItem;
  }

  @NonNull
  public static FragmentCarTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is required because inflateInternal returns its generic type, and the layout id
    // decides which binding class is built.
    return (FragmentCarTypeItemBinding)ViewDataBinding.<FragmentCarTypeItemBinding>inflateInternal(inflater, R.layout.fragment_car_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the new view without a parent, so the caller must place it in a
    // container.
    return (FragmentCarTypeItemBinding)ViewDataBinding.<FragmentCarTypeItemBinding>inflateInternal(inflater, R.layout.fragment_car_type_item, null, false, component);
  }

  public static FragmentCarTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_car_type_item, or the layout id will not select a binding
    // of this type.
    return (FragmentCarTypeItemBinding)bind(component, view, R.layout.fragment_car_type_item);
  }
}
