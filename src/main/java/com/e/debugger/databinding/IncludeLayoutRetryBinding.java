/*
 * Holds one typed reference, llRetry, the root LinearLayout of the include_layout_retry layout.
 * The inflate overloads create it through ViewDataBinding.inflateInternal with that layout id, and
 * bind wraps a view that is already inflated.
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

public abstract class IncludeLayoutRetryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llRetry;

  /**
   * The concrete subclass passes the root view itself here, so llRetry and the binding's root are
   * the same LinearLayout.
   */
  protected IncludeLayoutRetryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout llRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRetry = llRetry;
  }

  /**
   * Uses DataBindingUtil's default DataBindingComponent, which is null when none was registered.
   */
  @NonNull
  public static IncludeLayoutRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the retry view is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static IncludeLayoutRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeLayoutRetryBinding>inflateInternal(inflater, R.layout.include_layout_retry, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLayoutRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, leaving the caller to place the returned view.
   */
  @NonNull
  public static IncludeLayoutRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeLayoutRetryBinding>inflateInternal(inflater, R.layout.include_layout_retry, null, false, component);
  }

  public static IncludeLayoutRetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws a ClassCastException if the view's binding is not an IncludeLayoutRetryBinding.
   */
  public static IncludeLayoutRetryBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeLayoutRetryBinding)bind(component, view, R.layout.include_layout_retry);
  }
}
