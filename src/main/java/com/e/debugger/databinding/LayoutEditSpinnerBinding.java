/*
 * Typed handle on the layout_edit_spinner view tree. It exposes an EditText as b and an ImageView
 * as a, and offers static factories that either inflate the layout or wrap a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_edit_spinner, and both bind overloads end in ViewDataBinding.bind. Overloads
 * that take no component fill in DataBindingUtil.getDefaultComponent(). The Impl subclass supplies
 * the views through the protected constructor.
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

public abstract class LayoutEditSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText b;

  @NonNull
  public final android.widget.ImageView a;

  /**
   * Only a subclass can call this, handing over views it has already found in the tree, so the
   * final fields are never reassigned.
   */
  protected LayoutEditSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText b
      , android.widget.ImageView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.a = a;
  }

  @NonNull
  public static LayoutEditSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All the parent-aware overloads funnel here, and when root is null attachToRoot has nothing to
   * attach to.
   */
  @NonNull
  public static LayoutEditSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditSpinnerBinding>inflateInternal(inflater, R.layout.layout_edit_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the layout comes back detached and the caller
   * must add getRoot() to a parent itself.
   */
  @NonNull
  public static LayoutEditSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditSpinnerBinding>inflateInternal(inflater, R.layout.layout_edit_spinner, null, false, component);
  }

  public static LayoutEditSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from layout_edit_spinner, because the result of ViewDataBinding.bind is
   * cast to this type.
   */
  public static LayoutEditSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEditSpinnerBinding)bind(component, view, R.layout.layout_edit_spinner);
  }
}
