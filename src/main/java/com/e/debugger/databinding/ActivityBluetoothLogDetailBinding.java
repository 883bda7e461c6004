/*
 * Abstract binding for the activity_bluetooth_log_detail layout, holding the included title
 * binding and one RecyclerView field named c. Its static inflate and bind overloads all resolve to
 * R.layout.activity_bluetooth_log_detail. Those without a component use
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

public abstract class ActivityBluetoothLogDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView c;

  /**
   * The subclass passes the title include from slot 1 and the list from slot 2, in this order.
   */
  protected ActivityBluetoothLogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , androidx.recyclerview.widget.RecyclerView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.c = c;
  }

  @NonNull
  public static ActivityBluetoothLogDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component and the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBluetoothLogDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root joins the parent.
    return ViewDataBinding.<ActivityBluetoothLogDetailBinding>inflateInternal(inflater, R.layout.activity_bluetooth_log_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBluetoothLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBluetoothLogDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned view.
    return ViewDataBinding.<ActivityBluetoothLogDetailBinding>inflateInternal(inflater, R.layout.activity_bluetooth_log_detail, null, false, component);
  }

  public static ActivityBluetoothLogDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBluetoothLogDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_bluetooth_log_detail.
    return (ActivityBluetoothLogDetailBinding)bind(component, view, R.layout.activity_bluetooth_log_detail);
  }
}
