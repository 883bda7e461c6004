/*
 * Holds typed references to the sixteen views of the dialog_command layout. These include check
 * boxes, plain EditText and HexEditText inputs, radio buttons with their RadioGroup, two TextViews
 * and a plain View, all set once through the protected constructor and kept in final fields. The
 * static inflate overloads reach ViewDataBinding.inflateInternal with R.layout.dialog_command,
 * either attached to a parent or left detached. The bind overloads wrap a view that was inflated
 * elsewhere. Nothing here reads or writes view contents; callers work with the public fields
 * directly.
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

public abstract class DialogCommandBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbRepeat;

  @NonNull
  public final android.widget.CheckBox cbCrlf;

  @NonNull
  public final android.widget.EditText etAppend;

  /**
   * HexEditText is a project widget from com.e.debugger.widget rather than a platform EditText, so
   * code that needs its own methods should use this field's declared type.
   */
  @NonNull
  public final com.e.debugger.widget.HexEditText inputContent;

  @NonNull
  public final android.widget.EditText etDelay;

  @NonNull
  public final com.e.debugger.widget.HexEditText inputUpContent;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.ImageView btnDelete;

  @NonNull
  public final android.widget.LinearLayout nameLayout;

  @NonNull
  public final android.widget.RadioButton rgUpEncode;

  @NonNull
  public final android.widget.RadioButton rgAppendEncode;

  @NonNull
  public final android.widget.RadioButton classicRadio;

  @NonNull
  public final android.widget.RadioGroup rgEncode;

  @NonNull
  public final android.widget.TextView btnSave;

  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.view.View stateView;

  /**
   * Parameters are assigned strictly by position. Swapping two of the same type, such as cbRepeat
   * and cbCrlf or btnSave and btnCancel, still compiles but connects each field to the other view,
   * so the subclass's argument order must match this list exactly.
   */
  protected DialogCommandBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.CheckBox cbRepeat
      , android.widget.CheckBox cbCrlf
      , android.widget.EditText etAppend
      , com.e.debugger.widget.HexEditText inputContent
      , android.widget.EditText etDelay
      , com.e.debugger.widget.HexEditText inputUpContent
      , android.widget.EditText etName
      , android.widget.ImageView btnDelete
      , android.widget.LinearLayout nameLayout
      , android.widget.RadioButton rgUpEncode
      , android.widget.RadioButton rgAppendEncode
      , android.widget.RadioButton classicRadio
      , android.widget.RadioGroup rgEncode
      , android.widget.TextView btnSave
      , android.widget.TextView btnCancel
      , android.view.View stateView) {
    // The superclass call must come first. Each view is then stored once in a final field and is
    // never replaced for the life of this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRepeat = cbRepeat;
    this.cbCrlf = cbCrlf;
    this.etAppend = etAppend;
    this.inputContent = inputContent;
    this.etDelay = etDelay;
    this.inputUpContent = inputUpContent;
    this.etName = etName;
    this.btnDelete = btnDelete;
    this.nameLayout = nameLayout;
    this.rgUpEncode = rgUpEncode;
    this.rgAppendEncode = rgAppendEncode;
    this.classicRadio = classicRadio;
    this.rgEncode = rgEncode;
    this.btnSave = btnSave;
    this.btnCancel = btnCancel;
    this.stateView = stateView;
  }

  /**
   * Short form that fills in the DataBindingComponent from DataBindingUtil.getDefaultComponent,
   * which may be null.
   */
  @NonNull
  public static DialogCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommandBinding>inflateInternal(inflater, R.layout.dialog_command, root, attachToRoot, component);
  }

  /**
   * For a view with no parent yet, such as a dialog's content. It goes through the overload below
   * with a null parent.
   */
  @NonNull
  public static DialogCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<DialogCommandBinding>inflateInternal(inflater, R.layout.dialog_command, null, false, component);
  }

  public static DialogCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast fails with a ClassCastException if the view carries a binding of another class.
   */
  public static DialogCommandBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommandBinding)bind(component, view, R.layout.dialog_command);
  }
}
