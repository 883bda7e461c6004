/*
 * Holds typed references to the views of the dialog_bluetooth_list layout: a RecyclerView in a and
 * a SwipeRefreshLayout in b. Callers get an instance from one of the inflate overloads, which all
 * end in ViewDataBinding.inflateInternal with that layout id, or from bind on a view that is
 * already inflated. A concrete subclass supplies both views through the protected constructor.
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

public abstract class DialogBluetoothListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView a;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout b;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. Both views are stored as final, NonNull
   * fields, so the subclass must pass real views in the order a, then b.
   */
  protected DialogBluetoothListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView a
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }

  /**
   * Delegates with the DataBindingComponent currently set on DataBindingUtil, which is null if
   * none was ever set.
   */
  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root still provides layout parameters for the inflated view, but
   * the view is not added to it.
   */
  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBluetoothListBinding>inflateInternal(inflater, R.layout.dialog_bluetooth_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the inflated root gets no layout parameters
   * from any parent and is left detached.
   */
  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBluetoothListBinding>inflateInternal(inflater, R.layout.dialog_bluetooth_list, null, false, component);
  }

  public static DialogBluetoothListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of ViewDataBinding.bind is cast to this class, so a view whose binding has a
   * different class fails with a ClassCastException.
   */
  public static DialogBluetoothListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBluetoothListBinding)bind(component, view, R.layout.dialog_bluetooth_list);
  }
}
