/*
 * Describes the rv_item_simple_text_select row: a checkbox, a title text and a divider, plus a
 * bindable SimpleTextSelectInfo. A caller creates it with an inflate overload, or with bind for a
 * view that already exists. It then supplies data through the abstract setItem, which a concrete
 * subclass implements to update the views. getItem only reads the stored field.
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

public abstract class RvItemSimpleTextSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox selectBox;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.view.View divider;

  /**
   * Current row data; it is null until setItem stores one, and getItem returns it directly.
   */
  @Bindable
  protected app.json.SimpleTextSelectInfo mItem;

  /**
   * Stores the three located views in final fields, fixed for the binding's lifetime.
   */
  protected RvItemSimpleTextSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.CheckBox selectBox
      , android.widget.TextView title
      , android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectBox = selectBox;
    this.title = title;
    this.divider = divider;
  }

  /**
   * Concrete subclasses store the value, flag it dirty and request a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable app.json.SimpleTextSelectInfo item);

  @Nullable
  public app.json.SimpleTextSelectInfo getItem() {
    return mItem;
  }

  @NonNull
  public static RvItemSimpleTextSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.rv_item_simple_text_select through the data binding library; with
   * attachToRoot false the parent only supplies layout parameters.
   */
  @NonNull
  public static RvItemSimpleTextSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemSimpleTextSelectBinding>inflateInternal(inflater, R.layout.rv_item_simple_text_select, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemSimpleTextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static RvItemSimpleTextSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvItemSimpleTextSelectBinding>inflateInternal(inflater, R.layout.rv_item_simple_text_select, null, false, component);
  }

  public static RvItemSimpleTextSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view of this layout; the layout id lets the library pick the matching
   * binding before the cast.
   */
  public static RvItemSimpleTextSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemSimpleTextSelectBinding)bind(component, view, R.layout.rv_item_simple_text_select);
  }
}
