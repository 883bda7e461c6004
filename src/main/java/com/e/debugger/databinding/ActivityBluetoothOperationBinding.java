/*
 * Abstract binding for the activity_bluetooth_operation layout. It exposes fifteen final
 * references: five included bindings (title, input, command, UI and log menu) and ten views, among
 * them a CommonTabLayout, a ViewPager2, three CoordinatorLayouts each paired with a LinearLayout,
 * and a mask view. The constructor stores them in declaration order after handing the component,
 * root and local field count to ViewDataBinding. The static inflate overloads resolve
 * R.layout.activity_bluetooth_operation through ViewDataBinding.inflateInternal, and bind attaches
 * to a view already inflated from that layout. Overloads without a component pass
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

public abstract class ActivityBluetoothOperationBinding extends ViewDataBinding {
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final com.flyco.tablayout.CommonTabLayout tabLayout;

  @NonNull
  public final android.view.View viewTabLine;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * The input, command and UI groups share one shape: a CoordinatorLayout, a LinearLayout, then an
   * included binding, declared in that order.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout clInput;

  @NonNull
  public final android.widget.LinearLayout sheetInput;

  /**
   * An included binding rather than a view, so its own views are reached through this field.
   */
  @NonNull
  public final com.e.debugger.databinding.LayoutBottomWriteBinding includeInput;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout clCommand;

  @NonNull
  public final android.widget.LinearLayout sheetCommand;

  @NonNull
  public final com.e.debugger.databinding.LayoutCustomerCommandBinding includeCommand;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout clUi;

  @NonNull
  public final android.widget.LinearLayout sheetUi;

  @NonNull
  public final com.e.debugger.databinding.LayoutCustomerUiBinding includeUi;

  @NonNull
  public final android.view.View viewMask;

  @NonNull
  public final com.e.debugger.databinding.LayoutLogMenuBinding includeLog;

  /**
   * Parameters must arrive in the same order as the fields. Five of them are included bindings and
   * ten are plain views.
   */
  protected ActivityBluetoothOperationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , com.flyco.tablayout.CommonTabLayout tabLayout
      , android.view.View viewTabLine
      , androidx.viewpager2.widget.ViewPager2 viewPager
      , androidx.coordinatorlayout.widget.CoordinatorLayout clInput
      , android.widget.LinearLayout sheetInput
      , com.e.debugger.databinding.LayoutBottomWriteBinding includeInput
      , androidx.coordinatorlayout.widget.CoordinatorLayout clCommand
      , android.widget.LinearLayout sheetCommand
      , com.e.debugger.databinding.LayoutCustomerCommandBinding includeCommand
      , androidx.coordinatorlayout.widget.CoordinatorLayout clUi
      , android.widget.LinearLayout sheetUi
      , com.e.debugger.databinding.LayoutCustomerUiBinding includeUi
      , android.view.View viewMask
      , com.e.debugger.databinding.LayoutLogMenuBinding includeLog) {
    // The component, root and local field count go to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.tabLayout = tabLayout;
    this.viewTabLine = viewTabLine;
    this.viewPager = viewPager;
    this.clInput = clInput;
    this.sheetInput = sheetInput;
    this.includeInput = includeInput;
    this.clCommand = clCommand;
    this.sheetCommand = sheetCommand;
    this.includeCommand = includeCommand;
    this.clUi = clUi;
    this.sheetUi = sheetUi;
    this.includeUi = includeUi;
    this.viewMask = viewMask;
    this.includeLog = includeLog;
  }

  @NonNull
  public static ActivityBluetoothOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component and the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBluetoothOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the given parent.
    return ViewDataBinding.<ActivityBluetoothOperationBinding>inflateInternal(inflater, R.layout.activity_bluetooth_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBluetoothOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBluetoothOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root.
    return ViewDataBinding.<ActivityBluetoothOperationBinding>inflateInternal(inflater, R.layout.activity_bluetooth_operation, null, false, component);
  }

  public static ActivityBluetoothOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBluetoothOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_bluetooth_operation.
    return (ActivityBluetoothOperationBinding)bind(component, view, R.layout.activity_bluetooth_operation);
  }
}
