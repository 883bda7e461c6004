/*
 * Gives typed access to the rv_dialog_item_bluetooth view tree, which names a TextView for a name
 * and an ImageView for a check mark. Callers inflate the layout through an inflate overload or
 * wrap an existing view with bind, and both pass the layout id to ViewDataBinding to get the
 * concrete subclass. Overloads without a component argument use DataBindingUtil's default.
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

public abstract class RvDialogItemBluetoothBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass's mapped slots, nameView from slot 1 and
   * checkView from slot 2.
   */
  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.ImageView checkView;

  protected RvDialogItemBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView nameView
      , android.widget.ImageView checkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.checkView = checkView;
  }

  @NonNull
  public static RvDialogItemBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent provides layout params for the root; attachToRoot true also adds the root to that
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvDialogItemBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvDialogItemBluetoothBinding>inflateInternal(inflater, R.layout.rv_dialog_item_bluetooth, root, attachToRoot, component);
  }

  @NonNull
  public static RvDialogItemBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvDialogItemBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return ViewDataBinding.<RvDialogItemBluetoothBinding>inflateInternal(inflater, R.layout.rv_dialog_item_bluetooth, null, false, component);
  }

  public static RvDialogItemBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RvDialogItemBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from rv_dialog_item_bluetooth, since the layout id decides which
    // binding type the cast receives.
    return (RvDialogItemBluetoothBinding)bind(component, view, R.layout.rv_dialog_item_bluetooth);
  }
}
