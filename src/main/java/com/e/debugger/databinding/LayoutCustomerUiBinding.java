/*
 * Typed binding for R.layout.layout_customer_ui whose fields give the title view, the RecyclerView
 * rvUi and emptyLayout. Unlike the view fields, emptyLayout is itself a binding, for the included
 * empty-state layout, so callers reach the included views through its own fields. All three are
 * final and set once by the protected constructor. The static inflate and bind overloads create
 * the concrete subclass for this layout id.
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

public abstract class LayoutCustomerUiBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View viewUiTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvUi;

  /**
   * A child binding rather than a View; its root sits inside this layout's tree, and the subclass
   * forwards invalidation, pending checks, lifecycle owner and binding passes to it.
   */
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutEmptyBinding emptyLayout;

  /**
   * Arguments arrive as bindings[1], bindings[2] and bindings[3] from the subclass, with the third
   * already built as an IncludeLayoutEmptyBinding.
   */
  protected LayoutCustomerUiBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View viewUiTitle
      , androidx.recyclerview.widget.RecyclerView rvUi
      , com.e.debugger.databinding.IncludeLayoutEmptyBinding emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewUiTitle = viewUiTitle;
    this.rvUi = rvUi;
    this.emptyLayout = emptyLayout;
  }

  @NonNull
  public static LayoutCustomerUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCustomerUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards to inflateInternal with this layout id; the included layout is built as part of the
    // same inflation.
    return ViewDataBinding.<LayoutCustomerUiBinding>inflateInternal(inflater, R.layout.layout_customer_ui, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomerUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCustomerUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attach false return the tree unattached.
    return ViewDataBinding.<LayoutCustomerUiBinding>inflateInternal(inflater, R.layout.layout_customer_ui, null, false, component);
  }

  public static LayoutCustomerUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCustomerUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of layout_customer_ui.
    return (LayoutCustomerUiBinding)bind(component, view, R.layout.layout_customer_ui);
  }
}
