/*
 * Exposes the connected-device list screen's seven views as public final fields set once by the
 * constructor: an ad container, a delete button, a select-all checkbox, empty and title include
 * bindings, a bottom bar and a RecyclerView. Static factories inflate
 * activity_connected_device_list or wrap an inflated view, and each shorter overload fills in
 * DataBindingUtil's default component before delegating.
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

public abstract class ActivityConnectedDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnDelete;

  @NonNull
  public final android.widget.CheckBox cbSelectAll;

  /**
   * Both includes arrive as their own bindings, so their inner views sit behind these two fields.
   */
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutEmptyBinding emptyLayout;

  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The fields are final and set only here, in parameter order; the base class takes just the
   * component, root and watched field count.
   */
  protected ActivityConnectedDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout adContainer
      , com.google.android.material.button.MaterialButton btnDelete
      , android.widget.CheckBox cbSelectAll
      , com.e.debugger.databinding.IncludeLayoutEmptyBinding emptyLayout
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , android.widget.LinearLayout bottomLayout
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnDelete = btnDelete;
    this.cbSelectAll = cbSelectAll;
    this.emptyLayout = emptyLayout;
    this.titleLayout = titleLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityConnectedDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityConnectedDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectedDeviceListBinding>inflateInternal(inflater, R.layout.activity_connected_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectedDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving attachment to the caller.
   */
  @NonNull
  public static ActivityConnectedDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectedDeviceListBinding>inflateInternal(inflater, R.layout.activity_connected_device_list, null, false, component);
  }

  /**
   * Binds a view inflated earlier instead of building a new tree.
   */
  public static ActivityConnectedDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from activity_connected_device_list.
   */
  public static ActivityConnectedDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConnectedDeviceListBinding)bind(component, view, R.layout.activity_connected_device_list);
  }
}
