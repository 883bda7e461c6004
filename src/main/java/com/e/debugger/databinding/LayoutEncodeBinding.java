/*
 * Typed handle on the layout_encode view tree that exposes no child views, only the root through
 * the inherited getRoot(), plus static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_encode, and each bind overload ends in
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is filled in when no component is
 * given.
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

public abstract class LayoutEncodeBinding extends ViewDataBinding {
  /**
   * Subclasses pass the root and the observed-field count straight through, since there are no
   * child views to store.
   */
  protected LayoutEncodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEncodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEncodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEncodeBinding>inflateInternal(inflater, R.layout.layout_encode, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEncodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEncodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false, so the caller attaches the
    // root itself.
    return ViewDataBinding.<LayoutEncodeBinding>inflateInternal(inflater, R.layout.layout_encode, null, false, component);
  }

  public static LayoutEncodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEncodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEncodeBinding)bind(component, view, R.layout.layout_encode);
  }
}
