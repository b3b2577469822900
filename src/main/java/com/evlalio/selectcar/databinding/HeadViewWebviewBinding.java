/*
 * Gives typed access to the single WebView in head_view_webview. Static factories inflate the
 * layout or wrap an existing view, and all of them reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.head_view_webview. The overloads without a component argument
 * supply DataBindingUtil's current default. The concrete subclass provides the WebView through the
 * protected constructor.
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

import com.evlalio.selectcar.R;

/**
 * Binding for head_view_webview: the WebView header that shows the hidden page in the find list.
 */
public abstract class HeadViewWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * The WebView reference is set once and stays fixed for the binding's life.
   */
  protected HeadViewWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static HeadViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout parameters. With true, the inflated
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, hence the cast. The layout id decides the binding class.
    return (HeadViewWebviewBinding)ViewDataBinding.<HeadViewWebviewBinding>inflateInternal(inflater, R.layout.head_view_webview, root, attachToRoot, component);
  }

  @NonNull
  public static HeadViewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout parameters on the root element are not applied until the caller
    // adds the view to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HeadViewWebviewBinding)ViewDataBinding.<HeadViewWebviewBinding>inflateInternal(inflater, R.layout.head_view_webview, null, false, component);
  }

  public static HeadViewWebviewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from head_view_webview. The layout id picks this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadViewWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeadViewWebviewBinding)bind(component, view, R.layout.head_view_webview);
  }
}
