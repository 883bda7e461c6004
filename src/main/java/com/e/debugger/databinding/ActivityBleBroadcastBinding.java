/*
 * Abstract binding for the activity_ble_broadcast layout. It holds the included title binding and
 * five views stored under single-letter field names, in the order the constructor receives them.
 * The static inflate overloads resolve R.layout.activity_ble_broadcast through
 * ViewDataBinding.inflateInternal. The overloads without a component first substitute
 * DataBindingUtil.getDefaultComponent(), and bind does the same for a view that is already
 * inflated.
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

public abstract class ActivityBleBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final com.github.mikephil.charting.charts.LineChart d;

  @NonNull
  public final android.widget.TextView f;

  @NonNull
  public final android.widget.ImageView b;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView e;

  @NonNull
  public final android.widget.FrameLayout a;

  /**
   * The field order matches the parameter order, which the subclass fills from its mapped slots 1
   * to 6.
   */
  protected ActivityBleBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , com.github.mikephil.charting.charts.LineChart d
      , android.widget.TextView f
      , android.widget.ImageView b
      , androidx.recyclerview.widget.RecyclerView e
      , android.widget.FrameLayout a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.d = d;
    this.f = f;
    this.b = b;
    this.e = e;
    this.a = a;
  }

  @NonNull
  public static ActivityBleBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBleBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the given parent or only
    // returned.
    return ViewDataBinding.<ActivityBleBroadcastBinding>inflateInternal(inflater, R.layout.activity_ble_broadcast, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBleBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<ActivityBleBroadcastBinding>inflateInternal(inflater, R.layout.activity_ble_broadcast, null, false, component);
  }

  public static ActivityBleBroadcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBleBroadcastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ble_broadcast.
    return (ActivityBleBroadcastBinding)bind(component, view, R.layout.activity_ble_broadcast);
  }
}
