/*
 * Gives typed access to the rv_item_broadcast_data view tree, whose one named view is a divider,
 * and holds one bindable RawData value. Callers inflate the layout or bind an existing view, pass
 * a RawData into setData for the subclass to store and rebind, and can read it back with getData.
 * The layout id given to ViewDataBinding chooses the concrete subclass.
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

public abstract class RvItemBroadcastDataBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view the subclass mapped for it.
   */
  @NonNull
  public final android.view.View divider;

  /**
   * Holds the value last passed to setData; getData returns it and it is null until then.
   */
  @Bindable
  protected app.json.RawData mData;

  protected RvItemBroadcastDataBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  /**
   * Left to the subclass, which decides how a new RawData marks the binding dirty.
   */
  public abstract void setData(@Nullable app.json.RawData data);

  @Nullable
  public app.json.RawData getData() {
    return mData;
  }

  @NonNull
  public static RvItemBroadcastDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A parent supplies layout params to the root; attachToRoot true also adds the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemBroadcastDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemBroadcastDataBinding>inflateInternal(inflater, R.layout.rv_item_broadcast_data, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemBroadcastDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemBroadcastDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the returned root is detached and lacks container layout params.
    return ViewDataBinding.<RvItemBroadcastDataBinding>inflateInternal(inflater, R.layout.rv_item_broadcast_data, null, false, component);
  }

  public static RvItemBroadcastDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RvItemBroadcastDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id fixes which binding type is built, so the view must come from
    // rv_item_broadcast_data.
    return (RvItemBroadcastDataBinding)bind(component, view, R.layout.rv_item_broadcast_data);
  }
}
