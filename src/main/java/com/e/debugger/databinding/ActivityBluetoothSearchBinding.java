/*
 * Declares the Bluetooth search screen's eleven views as public final fields and offers static
 * factories for the activity_bluetooth_search layout. A subclass finds the views and passes them
 * to the constructor. The inflate overloads end in inflateInternal and the bind overloads in the
 * base bind lookup, and each overload without a component fills in DataBindingUtil's default one.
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

public abstract class ActivityBluetoothSearchBinding extends ViewDataBinding {
  /**
   * Held as the include's own binding, so its views and rebinds are reached through it.
   */
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final android.widget.LinearLayout selectDeviceLayout;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.ImageView expandArrow;

  @NonNull
  public final android.widget.LinearLayout deviceInfoLayout;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView macText;

  @NonNull
  public final android.widget.TextView rssiText;

  @NonNull
  public final com.e.debugger.widget.RadarView scanView;

  @NonNull
  public final com.google.android.material.button.MaterialButton scanButton;

  @NonNull
  public final android.widget.ImageView adTipButton;

  /**
   * _localFieldCount sizes the base class's table of watched fields; the search implementation
   * passes 1, for the title binding.
   */
  protected ActivityBluetoothSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , android.widget.LinearLayout selectDeviceLayout
      , android.widget.TextView statusText
      , android.widget.ImageView expandArrow
      , android.widget.LinearLayout deviceInfoLayout
      , android.widget.TextView nameText
      , android.widget.TextView macText
      , android.widget.TextView rssiText
      , com.e.debugger.widget.RadarView scanView
      , com.google.android.material.button.MaterialButton scanButton
      , android.widget.ImageView adTipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.selectDeviceLayout = selectDeviceLayout;
    this.statusText = statusText;
    this.expandArrow = expandArrow;
    this.deviceInfoLayout = deviceInfoLayout;
    this.nameText = nameText;
    this.macText = macText;
    this.rssiText = rssiText;
    this.scanView = scanView;
    this.scanButton = scanButton;
    this.adTipButton = adTipButton;
  }

  /**
   * With attachToRoot true the new tree is added to root; otherwise root, if given, only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBluetoothSearchBinding>inflateInternal(inflater, R.layout.activity_bluetooth_search, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller must add the returned root view to a container
   * itself.
   */
  @NonNull
  public static ActivityBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBluetoothSearchBinding>inflateInternal(inflater, R.layout.activity_bluetooth_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_bluetooth_search instead of inflating a new one.
   */
  public static ActivityBluetoothSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the lookup returns a binding for this same layout.
   */
  public static ActivityBluetoothSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBluetoothSearchBinding)bind(component, view, R.layout.activity_bluetooth_search);
  }
}
