/*
 * Typed handle on the layout_log_menu view tree, exposing a CardView, seven TextViews and two
 * plain Views so callers can reach each one directly. Its static factories inflate the layout or
 * wrap an existing view of it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_log_menu, and each bind overload ends in ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is filled in when no component is given.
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

public abstract class LayoutLogMenuBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cvLog;

  @NonNull
  public final android.widget.TextView tvPauseLog;

  @NonNull
  public final android.widget.TextView tvShowTime;

  @NonNull
  public final android.widget.TextView tvAutoConnect;

  /**
   * Typed only as View, so callers get View methods here and no text methods.
   */
  @NonNull
  public final android.view.View lineAutoConnect;

  @NonNull
  public final android.widget.TextView tvConnectedOption;

  @NonNull
  public final android.view.View lineConnectedOption;

  @NonNull
  public final android.widget.TextView tvLogOption;

  @NonNull
  public final android.widget.TextView tvClearLog;

  @NonNull
  public final android.widget.TextView tvSaveLog;

  /**
   * The subclass passes ten views in a fixed order, cvLog first and tvSaveLog last. This parameter
   * order must stay aligned with the slots the subclass reads, or a field gets the wrong view.
   */
  protected LayoutLogMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.cardview.widget.CardView cvLog
      , android.widget.TextView tvPauseLog
      , android.widget.TextView tvShowTime
      , android.widget.TextView tvAutoConnect
      , android.view.View lineAutoConnect
      , android.widget.TextView tvConnectedOption
      , android.view.View lineConnectedOption
      , android.widget.TextView tvLogOption
      , android.widget.TextView tvClearLog
      , android.widget.TextView tvSaveLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLog = cvLog;
    this.tvPauseLog = tvPauseLog;
    this.tvShowTime = tvShowTime;
    this.tvAutoConnect = tvAutoConnect;
    this.lineAutoConnect = lineAutoConnect;
    this.tvConnectedOption = tvConnectedOption;
    this.lineConnectedOption = lineConnectedOption;
    this.tvLogOption = tvLogOption;
    this.tvClearLog = tvClearLog;
    this.tvSaveLog = tvSaveLog;
  }

  /**
   * Forwards with the default component, so the four-argument overload does the inflation.
   */
  @NonNull
  public static LayoutLogMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLogMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLogMenuBinding>inflateInternal(inflater, R.layout.layout_log_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLogMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is built detached and the caller adds
    // getRoot() to a container.
    return ViewDataBinding.<LayoutLogMenuBinding>inflateInternal(inflater, R.layout.layout_log_menu, null, false, component);
  }

  public static LayoutLogMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_log_menu tree, because the result is cast to this type.
   */
  public static LayoutLogMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLogMenuBinding)bind(component, view, R.layout.layout_log_menu);
  }
}
