/*
 * Exposes fourteen views of the rv_item_customer_ui row as public final fields, together with a
 * bindable CustomerUiData value. An instance comes from one of the static inflate overloads or
 * from bind on an existing view. The overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). Data enters only through the abstract setCustomerUi,
 * which a concrete subclass implements. getCustomerUi only reads back the stored field.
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

public abstract class RvItemCustomerUiBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionView;

  @NonNull
  public final androidx.cardview.widget.CardView screenshotCard;

  @NonNull
  public final android.widget.ImageView ivEdit;

  @NonNull
  public final android.widget.ImageView ivCopy;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.ImageView ivRun;

  @NonNull
  public final android.widget.ImageView ivExport;

  @NonNull
  public final android.widget.ImageView ivScreenshot;

  @NonNull
  public final android.widget.LinearLayout llCopy;

  @NonNull
  public final android.widget.LinearLayout llExport;

  @NonNull
  public final android.widget.LinearLayout llDelete;

  @NonNull
  public final android.widget.LinearLayout llEdit;

  @NonNull
  public final android.widget.LinearLayout llTools;

  @NonNull
  public final android.view.View headerView;

  /**
   * Holds the row's current data; it is null until setCustomerUi stores a value, and getCustomerUi
   * returns the field directly.
   */
  @Bindable
  protected com.quavelin.database.CustomerUiData mCustomerUi;

  /**
   * Every view argument is stored once in a final field; the order of parameters must match what
   * the concrete subclass passes, because the fields share types and a swapped argument would
   * still compile.
   */
  protected RvItemCustomerUiBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout actionView
      , androidx.cardview.widget.CardView screenshotCard
      , android.widget.ImageView ivEdit
      , android.widget.ImageView ivCopy
      , android.widget.ImageView ivDelete
      , android.widget.ImageView ivRun
      , android.widget.ImageView ivExport
      , android.widget.ImageView ivScreenshot
      , android.widget.LinearLayout llCopy
      , android.widget.LinearLayout llExport
      , android.widget.LinearLayout llDelete
      , android.widget.LinearLayout llEdit
      , android.widget.LinearLayout llTools
      , android.view.View headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.screenshotCard = screenshotCard;
    this.ivEdit = ivEdit;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivRun = ivRun;
    this.ivExport = ivExport;
    this.ivScreenshot = ivScreenshot;
    this.llCopy = llCopy;
    this.llExport = llExport;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llTools = llTools;
    this.headerView = headerView;
  }

  /**
   * Concrete subclasses store the value and schedule a rebind of the views; a null value is
   * allowed.
   */
  public abstract void setCustomerUi(@Nullable com.quavelin.database.CustomerUiData customerUi);

  @Nullable
  public com.quavelin.database.CustomerUiData getCustomerUi() {
    return mCustomerUi;
  }

  @NonNull
  public static RvItemCustomerUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.rv_item_customer_ui and returns the binding the library builds for it; when
   * attachToRoot is true the new row is added to root.
   */
  @NonNull
  public static RvItemCustomerUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemCustomerUiBinding>inflateInternal(inflater, R.layout.rv_item_customer_ui, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemCustomerUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no layout parameters come from a container and the row is not
   * attached anywhere.
   */
  @NonNull
  public static RvItemCustomerUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvItemCustomerUiBinding>inflateInternal(inflater, R.layout.rv_item_customer_ui, null, false, component);
  }

  public static RvItemCustomerUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout; it passes R.layout.rv_item_customer_ui so the
   * library picks the matching binding class before the cast.
   */
  public static RvItemCustomerUiBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemCustomerUiBinding)bind(component, view, R.layout.rv_item_customer_ui);
  }
}
