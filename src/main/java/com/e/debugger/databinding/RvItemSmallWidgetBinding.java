/*
 * Exposes the icon and label views of the rv_item_small_widget row as final fields. It declares no
 * bindable variable, so callers fill the views directly after getting an instance from an inflate
 * overload or from bind. The overloads without a component argument use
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

public abstract class RvItemSmallWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView label;

  /**
   * Stores the two located views once in final fields, so they never change for the life of the
   * binding.
   */
  protected RvItemSmallWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView icon
      , android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static RvItemSmallWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.rv_item_small_widget through the data binding library; when attachToRoot is
   * true the new view is added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static RvItemSmallWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemSmallWidgetBinding>inflateInternal(inflater, R.layout.rv_item_small_widget, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemSmallWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view is detached and gets no container layout parameters.
   */
  @NonNull
  public static RvItemSmallWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvItemSmallWidgetBinding>inflateInternal(inflater, R.layout.rv_item_small_widget, null, false, component);
  }

  public static RvItemSmallWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view of this layout; the layout id lets the library build the matching
   * binding before the cast.
   */
  public static RvItemSmallWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemSmallWidgetBinding)bind(component, view, R.layout.rv_item_small_widget);
  }
}
