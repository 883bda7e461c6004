/*
 * Typed handle on the layout_encode_select_spinner view tree, exposing a FrameLayout, a TextView
 * label and an ImageView icon. Its static factories inflate the layout or wrap a view already
 * inflated from it. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.layout_encode_select_spinner, and both bind overloads end in ViewDataBinding.bind.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutEncodeSelectSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContainer;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.ImageView icon;

  /**
   * The subclass passes the three views in slot order, so this parameter order must match the
   * slots it reads or a field receives the wrong view.
   */
  protected LayoutEncodeSelectSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout flContainer
      , android.widget.TextView label
      , android.widget.ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.label = label;
    this.icon = icon;
  }

  @NonNull
  public static LayoutEncodeSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEncodeSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEncodeSelectSpinnerBinding>inflateInternal(inflater, R.layout.layout_encode_select_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEncodeSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEncodeSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving attachment to the caller.
    return ViewDataBinding.<LayoutEncodeSelectSpinnerBinding>inflateInternal(inflater, R.layout.layout_encode_select_spinner, null, false, component);
  }

  public static LayoutEncodeSelectSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from this layout, because the result of ViewDataBinding.bind for
   * R.layout.layout_encode_select_spinner is cast to this type.
   */
  public static LayoutEncodeSelectSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEncodeSelectSpinnerBinding)bind(component, view, R.layout.layout_encode_select_spinner);
  }
}
