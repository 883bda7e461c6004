/*
 * Typed handle on the layout_encode_select_list view tree, exposing a LinearLayout named container
 * and a RecyclerView, plus static factories to inflate the layout or wrap an existing view.
 * Inflate overloads converge on ViewDataBinding.inflateInternal with
 * R.layout.layout_encode_select_list, and bind overloads converge on ViewDataBinding.bind.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutEncodeSelectListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Only a subclass can call this. It supplies both views once, and the final fields keep them for
   * the life of the binding.
   */
  protected LayoutEncodeSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout container
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  /**
   * Adds only the default component and forwards, so the four-argument overload does the actual
   * inflation.
   */
  @NonNull
  public static LayoutEncodeSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEncodeSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEncodeSelectListBinding>inflateInternal(inflater, R.layout.layout_encode_select_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEncodeSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEncodeSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: with a null parent and attachToRoot false, the caller must add getRoot()
    // to a container itself.
    return ViewDataBinding.<LayoutEncodeSelectListBinding>inflateInternal(inflater, R.layout.layout_encode_select_list, null, false, component);
  }

  public static LayoutEncodeSelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEncodeSelectListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEncodeSelectListBinding)bind(component, view, R.layout.layout_encode_select_list);
  }
}
