/*
 * Holds typed references to seven views of the rv_item_destriptor row and a bindable
 * GattDescriptorInfo value. Callers obtain an instance through inflate, or through bind for a view
 * that already exists. They then hand it a descriptor through the abstract setDescriptor, which a
 * concrete subclass implements. getDescriptor returns the stored value unchanged.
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

public abstract class RvItemDestriptorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionView;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView labelView;

  @NonNull
  public final android.widget.TextView uuidView;

  @NonNull
  public final android.widget.TextView valueView;

  /**
   * Current descriptor shown by the row; it is null until setDescriptor is called.
   */
  @Bindable
  protected app.json.GattDescriptorInfo mDescriptor;

  /**
   * Stores the located views in final fields; the two ImageView and five TextView parameters share
   * types, so their order must match the caller's argument order.
   */
  protected RvItemDestriptorBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView actionView
      , android.widget.ImageView iconView
      , android.widget.TextView nameView
      , android.widget.TextView titleView
      , android.widget.TextView labelView
      , android.widget.TextView uuidView
      , android.widget.TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.titleView = titleView;
    this.labelView = labelView;
    this.uuidView = uuidView;
    this.valueView = valueView;
  }

  /**
   * Concrete subclasses keep the value in mDescriptor and request a rebind; null is accepted.
   */
  public abstract void setDescriptor(@Nullable app.json.GattDescriptorInfo descriptor);

  @Nullable
  public app.json.GattDescriptorInfo getDescriptor() {
    return mDescriptor;
  }

  @NonNull
  public static RvItemDestriptorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.rv_item_destriptor through the data binding library; with attachToRoot false
   * the parent only supplies layout parameters.
   */
  @NonNull
  public static RvItemDestriptorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemDestriptorBinding>inflateInternal(inflater, R.layout.rv_item_destriptor, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemDestriptorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the row detached.
   */
  @NonNull
  public static RvItemDestriptorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvItemDestriptorBinding>inflateInternal(inflater, R.layout.rv_item_destriptor, null, false, component);
  }

  public static RvItemDestriptorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view of this layout, passing the layout id so the library builds the
   * matching binding.
   */
  public static RvItemDestriptorBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemDestriptorBinding)bind(component, view, R.layout.rv_item_destriptor);
  }
}
