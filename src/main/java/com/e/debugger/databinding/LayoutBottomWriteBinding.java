/*
 * Typed binding for R.layout.layout_bottom_write that hands callers nine direct view references.
 * These include the content EditText etContent, the TextView tvSend, the clear ImageView, two
 * CheckBoxes with their input fields, and the project's EncodeTypeSpinner and HexEditText widgets.
 * The fields are final and set once by the protected constructor from views the concrete subclass
 * has already found. The static inflate and bind overloads produce that subclass for this layout,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class LayoutBottomWriteBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View viewInputTitle;

  @NonNull
  public final com.e.debugger.widget.EncodeTypeSpinner spinnerEncode;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.ImageView ivClear;

  @NonNull
  public final android.widget.TextView tvSend;

  @NonNull
  public final android.widget.CheckBox cbNewLine;

  @NonNull
  public final com.e.debugger.widget.HexEditText etAppend;

  @NonNull
  public final android.widget.CheckBox cbInterval;

  @NonNull
  public final android.widget.EditText etInterval;

  /**
   * The view arguments must arrive in this order, because the subclass passes them from
   * consecutive slots bindings[1] to bindings[9]; reordering parameters here means reordering
   * there too, or a cast fails.
   */
  protected LayoutBottomWriteBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View viewInputTitle
      , com.e.debugger.widget.EncodeTypeSpinner spinnerEncode
      , android.widget.EditText etContent
      , android.widget.ImageView ivClear
      , android.widget.TextView tvSend
      , android.widget.CheckBox cbNewLine
      , com.e.debugger.widget.HexEditText etAppend
      , android.widget.CheckBox cbInterval
      , android.widget.EditText etInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewInputTitle = viewInputTitle;
    this.spinnerEncode = spinnerEncode;
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.tvSend = tvSend;
    this.cbNewLine = cbNewLine;
    this.etAppend = etAppend;
    this.cbInterval = cbInterval;
    this.etInterval = etInterval;
  }

  @NonNull
  public static LayoutBottomWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBottomWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. Otherwise root, when not null,
    // only supplies layout parameters, following LayoutInflater's rules.
    return ViewDataBinding.<LayoutBottomWriteBinding>inflateInternal(inflater, R.layout.layout_bottom_write, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBottomWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false returns the view tree unattached and without container
    // layout parameters.
    return ViewDataBinding.<LayoutBottomWriteBinding>inflateInternal(inflater, R.layout.layout_bottom_write, null, false, component);
  }

  public static LayoutBottomWriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBottomWriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from layout_bottom_write; the layout id tells the library
    // which binding to give back.
    return (LayoutBottomWriteBinding)bind(component, view, R.layout.layout_bottom_write);
  }
}
