/*
 * Gives typed access to the eight views with ids in fragment_mine: a login text and its
 * description, version and cache rows, about and help entries, and a log-out container. Static
 * factories either inflate that layout or wrap an existing view, and each ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_mine. The
 * overloads without a component parameter pass DataBindingUtil's default component. A concrete
 * subclass supplies the views through the constructor.
 */
package com.evlalio.selectcar.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlalio.selectcar.R;

/**
 * Binding for fragment_mine: the login header, the version and cache rows, about, help and the
 * log-out row.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llExitLogin;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvClearCacheDesc;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginDesc;

  @NonNull
  public final TextView tvVersion;

  /**
   * The eight views come in name order, which the subclass must follow when it passes them. They
   * are stored once as final references.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llExitLogin, TextView tvAboutUs, TextView tvClearCache,
      TextView tvClearCacheDesc, TextView tvHelp, TextView tvLogin, TextView tvLoginDesc,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llExitLogin = llExitLogin;
    this.tvAboutUs = tvAboutUs;
    this.tvClearCache = tvClearCache;
    this.tvClearCacheDesc = tvClearCacheDesc;
    this.tvHelp = tvHelp;
    this.tvLogin = tvLogin;
    this.tvLoginDesc = tvLoginDesc;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or whether root only provides layout
    // parameters. A fragment usually passes false and returns the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A cast is needed since inflateInternal is generic. R.layout.fragment_mine selects the
    // binding class.
    return (FragmentMineBinding)ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout parameters are not applied until the caller
    // adds the view to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMineBinding)ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_mine. The layout id passed on picks the
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
