/*
 * Exposes seven views of dialog_ble_slave as final public fields, set once by the protected
 * constructor: four EditTexts, a HexEditText and two TextViews. Static inflate and bind factories
 * create or attach the binding by calling ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_ble_slave. Overloads without a component pass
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

public abstract class DialogBleSlaveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etServiceUuid;

  @NonNull
  public final android.widget.EditText etCharacteristicUuid;

  @NonNull
  public final android.widget.EditText etBroadcastUuid;

  @NonNull
  public final com.e.debugger.widget.HexEditText configView;

  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.TextView confirmButton;

  /**
   * The parameter order fixes which view goes into which field, so the views must arrive in
   * exactly this order; _localFieldCount sizes the base class's table of observed fields.
   */
  protected DialogBleSlaveBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText etName
      , android.widget.EditText etServiceUuid
      , android.widget.EditText etCharacteristicUuid
      , android.widget.EditText etBroadcastUuid
      , com.e.debugger.widget.HexEditText configView
      , android.widget.TextView cancelButton
      , android.widget.TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etServiceUuid = etServiceUuid;
    this.etCharacteristicUuid = etCharacteristicUuid;
    this.etBroadcastUuid = etBroadcastUuid;
    this.configView = configView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogBleSlaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBleSlaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater's rules: true adds the view to root, and false only uses
    // root's layout parameters.
    return ViewDataBinding.<DialogBleSlaveBinding>inflateInternal(inflater, R.layout.dialog_ble_slave, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBleSlaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBleSlaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, passing the given component through.
    return ViewDataBinding.<DialogBleSlaveBinding>inflateInternal(inflater, R.layout.dialog_ble_slave, null, false, component);
  }

  public static DialogBleSlaveBinding bind(@NonNull View view) {
    // Uses the default component to map a view hierarchy that is already inflated, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBleSlaveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the base bind returns for the dialog_ble_slave layout id.
    return (DialogBleSlaveBinding)bind(component, view, R.layout.dialog_ble_slave);
  }
}
