/*
 * Gives typed access to the loading indicator and text view of the dialog_loading layout, and
 * offers static methods that either inflate that layout or attach to a view already inflated from
 * it. Each short overload fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated counterpart. Only the counterpart names R.layout.dialog_loading and hands the work to
 * ViewDataBinding, which builds the concrete subclass and returns it.
 */
package com.evlalio.selectcar.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.evlalio.selectcar.R;

public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView AVLoadingIndicatorView;

  @NonNull
  public final TextView tvLoadingDialogText;

  /**
   * Only subclasses call this, passing views they have already looked up; both fields are final,
   * so they point at the same views for the binding's whole life.
   */
  protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView AVLoadingIndicatorView, TextView tvLoadingDialogText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AVLoadingIndicatorView = AVLoadingIndicatorView;
    this.tvLoadingDialogText = tvLoadingDialogText;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is needed because inflateInternal is typed by its generic argument; the layout id
    // decides which binding class is built.
    return (DialogLoadingBinding)ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the new view has no parent, so the caller must add it to a
    // container itself.
    return (DialogLoadingBinding)ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
  }

  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view inflated elsewhere; the layout id must match the one the view came from, or
    // the cast to this type will not hold.
    return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
  }
}
