/*
 * Holds typed references to the six views of the include_layout_log_filter layout: two TextViews,
 * two RecyclerViews and two MaterialButtons. The concrete subclass passes them through the
 * protected constructor, and each is kept in a final field. Callers get an instance from the
 * inflate overloads, which all lead to ViewDataBinding.inflateInternal with that layout id, or
 * wrap an already inflated view with bind. No view content is set here; the fields are handed to
 * callers, which configure the lists and buttons themselves.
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

public abstract class IncludeLayoutLogFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView startDate;

  @NonNull
  public final android.widget.TextView endDate;

  /**
   * Like nameList, a RecyclerView whose adapter and layout manager are not set in this class and
   * must be supplied by the caller before it shows items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView macList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView nameList;

  @NonNull
  public final com.google.android.material.button.MaterialButton resetButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton applyButton;

  /**
   * Views are matched by position. The pairs share types (startDate and endDate, macList and
   * nameList, resetButton and applyButton), so swapping a pair still compiles but connects fields
   * to the wrong views.
   */
  protected IncludeLayoutLogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView startDate
      , android.widget.TextView endDate
      , androidx.recyclerview.widget.RecyclerView macList
      , androidx.recyclerview.widget.RecyclerView nameList
      , com.google.android.material.button.MaterialButton resetButton
      , com.google.android.material.button.MaterialButton applyButton) {
    // The superclass constructor must run before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.startDate = startDate;
    this.endDate = endDate;
    this.macList = macList;
    this.nameList = nameList;
    this.resetButton = resetButton;
    this.applyButton = applyButton;
  }

  /**
   * Fills in the default DataBindingComponent from DataBindingUtil, which may be null.
   */
  @NonNull
  public static IncludeLayoutLogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view stays detached.
   */
  @NonNull
  public static IncludeLayoutLogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeLayoutLogFilterBinding>inflateInternal(inflater, R.layout.include_layout_log_filter, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLayoutLogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent at all, so the root view receives no parent layout parameters.
   */
  @NonNull
  public static IncludeLayoutLogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeLayoutLogFilterBinding>inflateInternal(inflater, R.layout.include_layout_log_filter, null, false, component);
  }

  public static IncludeLayoutLogFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws a ClassCastException if the view's binding is of a different class.
   */
  public static IncludeLayoutLogFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeLayoutLogFilterBinding)bind(component, view, R.layout.include_layout_log_filter);
  }
}
