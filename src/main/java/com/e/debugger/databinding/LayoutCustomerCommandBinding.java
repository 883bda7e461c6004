/*
 * Typed binding for R.layout.layout_customer_command that exposes two views: the title view
 * viewCommandTitle and the RecyclerView rvCommand. Both are final and assigned once by the
 * protected constructor from references the concrete subclass supplies. The inflate and bind
 * overloads are the way callers create that subclass for this layout id.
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

public abstract class LayoutCustomerCommandBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View viewCommandTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCommand;

  /**
   * The argument order must match the subclass, which passes bindings[1] and then bindings[2].
   */
  protected LayoutCustomerCommandBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View viewCommandTitle
      , androidx.recyclerview.widget.RecyclerView rvCommand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewCommandTitle = viewCommandTitle;
    this.rvCommand = rvCommand;
  }

  @NonNull
  public static LayoutCustomerCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCustomerCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards all arguments unchanged to inflateInternal together with this layout's id.
    return ViewDataBinding.<LayoutCustomerCommandBinding>inflateInternal(inflater, R.layout.layout_customer_command, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomerCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCustomerCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root and give it layout
    // parameters.
    return ViewDataBinding.<LayoutCustomerCommandBinding>inflateInternal(inflater, R.layout.layout_customer_command, null, false, component);
  }

  public static LayoutCustomerCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCustomerCommandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_customer_command.
    return (LayoutCustomerCommandBinding)bind(component, view, R.layout.layout_customer_command);
  }
}
