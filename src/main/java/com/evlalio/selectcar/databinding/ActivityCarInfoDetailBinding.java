/*
 * Abstract binding for the car article detail screen: it exposes the toolbar's back area, close
 * icon, title and the WebView as typed fields, and its static inflate and bind methods turn the
 * activity_car_info_detail layout into an instance. Every overload funnels into inflateInternal or
 * bind with that layout id, using the default binding component when none is passed.
 */
package com.evlalio.selectcar.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlalio.selectcar.R;

/**
 * Binding for activity_car_info_detail: the toolbar's back area, close icon and title, and the
 * WebView that shows the article.
 */
public abstract class ActivityCarInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final WebView wvCarInfoDetail;

  /**
   * Called by the concrete binding with the views already located; the field count is passed on to
   * ViewDataBinding unchanged.
   */
  protected ActivityCarInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RelativeLayout rlBack, TextView tvToolbarTitle, WebView wvCarInfoDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlBack = rlBack;
    this.tvToolbarTitle = tvToolbarTitle;
    this.wvCarInfoDetail = wvCarInfoDetail;
  }

  @NonNull
  public static ActivityCarInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and resolves its binding through DataBindingUtil's
    // mapper for this layout id.
    return (ActivityCarInfoDetailBinding)ViewDataBinding.<ActivityCarInfoDetailBinding>inflateInternal(inflater, R.layout.activity_car_info_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return (ActivityCarInfoDetailBinding)ViewDataBinding.<ActivityCarInfoDetailBinding>inflateInternal(inflater, R.layout.activity_car_info_detail, null, false, component);
  }

  public static ActivityCarInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarInfoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // activity_car_info_detail.
    return (ActivityCarInfoDetailBinding)bind(component, view, R.layout.activity_car_info_detail);
  }
}
