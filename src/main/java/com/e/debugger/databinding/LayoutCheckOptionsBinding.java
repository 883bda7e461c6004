/*
 * Typed binding for R.layout.layout_check_options that exposes twelve views as final fields: five
 * TextViews, five CheckBoxes and two LinearLayout groups. The protected constructor only stores
 * the references the concrete subclass hands it, each assigned exactly once. The static inflate
 * and bind methods are the public way to get that subclass for this layout id, with
 * DataBindingUtil.getDefaultComponent() filling in a missing component.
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

public abstract class LayoutCheckOptionsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvHeader;

  @NonNull
  public final android.widget.CheckBox cbIncludeHeader;

  @NonNull
  public final android.widget.TextView tvLength;

  @NonNull
  public final android.widget.LinearLayout layoutLengthOptions;

  @NonNull
  public final android.widget.CheckBox cbIncludeSelf;

  @NonNull
  public final android.widget.LinearLayout layoutByteOrder;

  @NonNull
  public final android.widget.CheckBox cbSmallOrder;

  @NonNull
  public final android.widget.TextView tvData;

  @NonNull
  public final android.widget.TextView tvCheck;

  @NonNull
  public final android.widget.CheckBox cbIncludeCheck;

  @NonNull
  public final android.widget.TextView tvTail;

  @NonNull
  public final android.widget.CheckBox cbIncludeTail;

  /**
   * Parameter order is the contract with the subclass, which passes bindings[1] through
   * bindings[12] in this exact sequence; a mismatch would put a view in the wrong field or fail a
   * cast.
   */
  protected LayoutCheckOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvHeader
      , android.widget.CheckBox cbIncludeHeader
      , android.widget.TextView tvLength
      , android.widget.LinearLayout layoutLengthOptions
      , android.widget.CheckBox cbIncludeSelf
      , android.widget.LinearLayout layoutByteOrder
      , android.widget.CheckBox cbSmallOrder
      , android.widget.TextView tvData
      , android.widget.TextView tvCheck
      , android.widget.CheckBox cbIncludeCheck
      , android.widget.TextView tvTail
      , android.widget.CheckBox cbIncludeTail) {
    // The super call must come first; only after it can the twelve final fields be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
    this.cbIncludeHeader = cbIncludeHeader;
    this.tvLength = tvLength;
    this.layoutLengthOptions = layoutLengthOptions;
    this.cbIncludeSelf = cbIncludeSelf;
    this.layoutByteOrder = layoutByteOrder;
    this.cbSmallOrder = cbSmallOrder;
    this.tvData = tvData;
    this.tvCheck = tvCheck;
    this.cbIncludeCheck = cbIncludeCheck;
    this.tvTail = tvTail;
    this.cbIncludeTail = cbIncludeTail;
  }

  @NonNull
  public static LayoutCheckOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCheckOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; LayoutInflater then has no parent to attach to, whatever attachToRoot
    // says.
    return ViewDataBinding.<LayoutCheckOptionsBinding>inflateInternal(inflater, R.layout.layout_check_options, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCheckOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attach false, so the caller receives an unattached tree and must place it.
    return ViewDataBinding.<LayoutCheckOptionsBinding>inflateInternal(inflater, R.layout.layout_check_options, null, false, component);
  }

  public static LayoutCheckOptionsBinding bind(@NonNull View view) {
    // Uses the default component, so this is the same as bind(view,
    // DataBindingUtil.getDefaultComponent()).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCheckOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of layout_check_options.
    return (LayoutCheckOptionsBinding)bind(component, view, R.layout.layout_check_options);
  }
}
