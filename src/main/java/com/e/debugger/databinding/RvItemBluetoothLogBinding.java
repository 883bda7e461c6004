/*
 * Gives typed access to the rv_item_bluetooth_log view tree, whose named view is a message
 * TextView, and holds one bindable BleLogInfo value. Callers inflate or bind the layout as in the
 * other bindings, then hand in a log entry through setLog, which the subclass implements; getLog
 * returns the last value set. The layout id given to ViewDataBinding selects the concrete
 * subclass.
 */
package com.e.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

public abstract class RvItemBluetoothLogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView messageView;

  /**
   * Written by the subclass's setLog and read by getLog; null until a log is set.
   */
  @Bindable
  protected app.json.BleLogInfo mLog;

  protected RvItemBluetoothLogBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
  }

  /**
   * The subclass stores the value, marks its log bit dirty and schedules a rebind.
   */
  public abstract void setLog(@Nullable app.json.BleLogInfo log);

  @Nullable
  public app.json.BleLogInfo getLog() {
    return mLog;
  }

  @NonNull
  public static RvItemBluetoothLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to the parent; false uses the parent only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemBluetoothLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemBluetoothLogBinding>inflateInternal(inflater, R.layout.rv_item_bluetooth_log, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemBluetoothLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemBluetoothLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root with no container layout params, for the caller to attach.
    return ViewDataBinding.<RvItemBluetoothLogBinding>inflateInternal(inflater, R.layout.rv_item_bluetooth_log, null, false, component);
  }

  public static RvItemBluetoothLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RvItemBluetoothLogBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from rv_item_bluetooth_log, since the layout id picks the type
    // being cast.
    return (RvItemBluetoothLogBinding)bind(component, view, R.layout.rv_item_bluetooth_log);
  }
}
