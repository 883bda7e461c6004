/*
 * Declares the typed binding for R.layout.layout_bluetooth_filter. It exposes no view fields, so a
 * caller reaches the layout only through getRoot(). Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads wrap a view that
 * was already inflated from it. Overloads that take no component argument pass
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

public abstract class LayoutBluetoothFilterBinding extends ViewDataBinding {
  /**
   * Passes straight through to ViewDataBinding; _localFieldCount is how many observable fields the
   * concrete subclass tracks.
   */
  protected LayoutBluetoothFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutBluetoothFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBluetoothFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBluetoothFilterBinding>inflateInternal(inflater, R.layout.layout_bluetooth_filter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBluetoothFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBluetoothFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and gets
    // no layout parameters from a container; the caller must add it to the hierarchy.
    return ViewDataBinding.<LayoutBluetoothFilterBinding>inflateInternal(inflater, R.layout.layout_bluetooth_filter, null, false, component);
  }

  public static LayoutBluetoothFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBluetoothFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of layout_bluetooth_filter, since the layout id is
    // what picks the binding class that comes back.
    return (LayoutBluetoothFilterBinding)bind(component, view, R.layout.layout_bluetooth_filter);
  }
}
