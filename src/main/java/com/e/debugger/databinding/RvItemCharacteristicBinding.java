/*
 * Gives typed access to the rv_item_characteristic view tree: five ImageViews, six TextViews, a
 * ConstraintLayout and a divider View, plus one bindable GattServiceInfo value. Callers obtain an
 * instance by inflating the layout or by binding an existing view, and ViewDataBinding uses the
 * layout id to return the concrete subclass. After that they pass a GattServiceInfo into
 * setCharacteristic, which the subclass implements, and read it back with getCharacteristic.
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

public abstract class RvItemCharacteristicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView1;

  @NonNull
  public final android.widget.ImageView imageView2;

  @NonNull
  public final android.widget.ImageView imageView3;

  @NonNull
  public final android.widget.ImageView imageView4;

  @NonNull
  public final android.widget.ImageView imageView5;

  /**
   * The ConstraintLayout is exposed as its own field next to the image and text views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final android.widget.TextView textView1;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final android.widget.TextView textView3;

  @NonNull
  public final android.widget.TextView textView4;

  @NonNull
  public final android.widget.TextView textView5;

  @NonNull
  public final android.widget.TextView textView6;

  /**
   * Thirteen view fields are held in total, each set once in the constructor.
   */
  @NonNull
  public final android.view.View divider;

  /**
   * Holds the value last given to setCharacteristic and stays null until one is set.
   */
  @Bindable
  protected app.json.GattServiceInfo mCharacteristic;

  /**
   * Parameter order must match the order in which the subclass passes its mapped views; swapping
   * two same-typed views, such as two TextViews, would still compile but point each field at the
   * other view.
   */
  protected RvItemCharacteristicBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imageView1
      , android.widget.ImageView imageView2
      , android.widget.ImageView imageView3
      , android.widget.ImageView imageView4
      , android.widget.ImageView imageView5
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
      , android.widget.TextView textView1
      , android.widget.TextView textView2
      , android.widget.TextView textView3
      , android.widget.TextView textView4
      , android.widget.TextView textView5
      , android.widget.TextView textView6
      , android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.constraintLayout = constraintLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.divider = divider;
  }

  /**
   * The subclass stores the value and schedules a rebind so the row reflects the new
   * characteristic.
   */
  public abstract void setCharacteristic(@Nullable app.json.GattServiceInfo characteristic);

  @Nullable
  public app.json.GattServiceInfo getCharacteristic() {
    // Returns the stored value directly.
    return mCharacteristic;
  }

  @NonNull
  public static RvItemCharacteristicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A parent lends layout params to the root; attachToRoot true also adds the root to that
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemCharacteristicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemCharacteristicBinding>inflateInternal(inflater, R.layout.rv_item_characteristic, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemCharacteristicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemCharacteristicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root comes back detached and without container layout params; a
    // list adapter would typically pass its parent instead.
    return ViewDataBinding.<RvItemCharacteristicBinding>inflateInternal(inflater, R.layout.rv_item_characteristic, null, false, component);
  }

  public static RvItemCharacteristicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RvItemCharacteristicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from rv_item_characteristic, because the layout id
    // chooses which binding type is created.
    return (RvItemCharacteristicBinding)bind(component, view, R.layout.rv_item_characteristic);
  }
}
