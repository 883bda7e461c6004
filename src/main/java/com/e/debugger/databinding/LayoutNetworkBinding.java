/*
 * Typed handle on the layout_network view tree, exposing a LinearLayout named layoutContent and a
 * MaterialButton named btnRetry. Its static factories inflate the layout or wrap an existing view.
 * Inflate overloads all end in ViewDataBinding.inflateInternal with R.layout.layout_network, and
 * bind overloads end in ViewDataBinding.bind. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.e.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

public abstract class LayoutNetworkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutContent;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnRetry;

  /**
   * Called only by subclasses, which pass the two views already found in the tree; the fields stay
   * fixed after that.
   */
  protected LayoutNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout layoutContent
      , com.google.android.material.button.MaterialButton btnRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.btnRetry = btnRetry;
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNetworkBinding>inflateInternal(inflater, R.layout.layout_network, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the tree is returned detached.
   */
  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNetworkBinding>inflateInternal(inflater, R.layout.layout_network, null, false, component);
  }

  public static LayoutNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of a layout_network tree, because the result of ViewDataBinding.bind for that
   * layout is cast to this type.
   */
  public static LayoutNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNetworkBinding)bind(component, view, R.layout.layout_network);
  }
}
