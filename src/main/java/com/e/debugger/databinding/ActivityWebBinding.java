/*
 * Exposes activity_web through three final fields, an included title binding, a ProgressBar and a
 * FrameLayout, which the constructor sets once. Static inflate and bind factories create or attach
 * the binding by calling ViewDataBinding.inflateInternal or bind with R.layout.activity_web.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final android.widget.ProgressBar c;

  @NonNull
  public final android.widget.FrameLayout a;

  /**
   * titleLayout is a child binding rather than a view, so whoever builds this binding must also
   * keep the child's rebinding in step with it.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , android.widget.ProgressBar c
      , android.widget.FrameLayout a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.c = c;
    this.a = a;
  }

  /**
   * attachToRoot follows LayoutInflater's rules: true adds the view to root, and false only uses
   * root's layout parameters.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the base bind returns for the activity_web layout id.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
