/*
 * Gives typed access to the layout_top_receive view tree, which names a SwitchCompat and an
 * ImageView. Callers obtain an instance by inflating the layout through an inflate overload or by
 * wrapping a view that already exists with bind. Each path passes the layout id to
 * ViewDataBinding, which picks the concrete subclass. Overloads that omit the component use
 * DataBindingUtil's default one.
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

public abstract class LayoutTopReceiveBinding extends ViewDataBinding {
  /**
   * Both view fields are filled once by the constructor, in the order the subclass passes them
   * from its mapped array.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchLog;

  @NonNull
  public final android.widget.ImageView ivFullScreen;

  protected LayoutTopReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.SwitchCompat switchLog, android.widget.ImageView ivFullScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchLog = switchLog;
    this.ivFullScreen = ivFullScreen;
  }

  @NonNull
  public static LayoutTopReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to the given parent; false only borrows the
    // parent's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTopReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopReceiveBinding>inflateInternal(inflater, R.layout.layout_top_receive, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTopReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return ViewDataBinding.<LayoutTopReceiveBinding>inflateInternal(inflater, R.layout.layout_top_receive, null, false, component);
  }

  public static LayoutTopReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTopReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_top_receive for this cast to succeed, because the layout id
    // decides which binding type is built.
    return (LayoutTopReceiveBinding)bind(component, view, R.layout.layout_top_receive);
  }
}
