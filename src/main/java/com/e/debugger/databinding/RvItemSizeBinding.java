/*
 * Gives typed access to the single TextView of the rv_item_size row and holds a bindable SizeItem.
 * Instances come from an inflate overload, or from bind when the view already exists. Data goes in
 * through the abstract setSize, which a concrete subclass implements to update the text. getSize
 * returns the last stored value.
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

public abstract class RvItemSizeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sizeText;

  /**
   * Current size entry; it is null until setSize runs.
   */
  @Bindable
  protected app.json.SizeItem mSize;

  protected RvItemSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sizeText = sizeText;
  }

  /**
   * Concrete subclasses store the value and schedule a rebind; null is accepted.
   */
  public abstract void setSize(@Nullable app.json.SizeItem size);

  @Nullable
  public app.json.SizeItem getSize() {
    return mSize;
  }

  @NonNull
  public static RvItemSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.rv_item_size through the data binding library; with attachToRoot false the
   * parent only supplies layout parameters.
   */
  @NonNull
  public static RvItemSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemSizeBinding>inflateInternal(inflater, R.layout.rv_item_size, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent layout parameters.
   */
  @NonNull
  public static RvItemSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvItemSizeBinding>inflateInternal(inflater, R.layout.rv_item_size, null, false, component);
  }

  public static RvItemSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing rv_item_size view; the layout id selects the binding class before the cast.
   */
  public static RvItemSizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemSizeBinding)bind(component, view, R.layout.rv_item_size);
  }
}
