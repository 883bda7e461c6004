/*
 * Gives typed access to the rv_item_byte view tree, whose named view is a single value TextView.
 * Callers inflate the layout through an inflate overload or wrap an existing view with bind, and
 * ViewDataBinding uses the layout id to return the concrete subclass. Overloads without a
 * component use DataBindingUtil's default.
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

public abstract class RvItemByteBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor from slot 1 of the subclass's mapped array.
   */
  @NonNull
  public final android.widget.TextView valueView;

  protected RvItemByteBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueView = valueView;
  }

  @NonNull
  public static RvItemByteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true places the root into the parent; false only takes the parent's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemByteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemByteBinding>inflateInternal(inflater, R.layout.rv_item_byte, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemByteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemByteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, without container layout params.
    return ViewDataBinding.<RvItemByteBinding>inflateInternal(inflater, R.layout.rv_item_byte, null, false, component);
  }

  public static RvItemByteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RvItemByteBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views from rv_item_byte cast correctly, since the layout id chooses the binding type.
    return (RvItemByteBinding)bind(component, view, R.layout.rv_item_byte);
  }
}
