/*
 * Gives a recycler row built from R.layout.rv_item_collect typed, non-null access to seven of its
 * views and one bindable CollectData value. A caller gets an instance from an inflate overload, or
 * from bind when the row view already exists. It then passes data through setCollectData, which is
 * abstract here so a concrete subclass decides how the value reaches the views. getCollectData
 * only returns whatever that setter last stored.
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

public abstract class RvItemCollectBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.ImageView collectView;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.TextView rssiView;

  @NonNull
  public final android.widget.TextView macView;

  @NonNull
  public final android.widget.TextView nameView;

  @Bindable
  protected com.quavelin.database.CollectData mCollectData;

  /**
   * Receives views already located in the inflated row and stores each in a final field, so these
   * references never change for the life of the binding.
   */
  protected RvItemCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.cardview.widget.CardView cardView
      , android.widget.ImageView iconView
      , android.widget.ImageView collectView
      , android.widget.LinearLayout contentLayout
      , android.widget.TextView rssiView
      , android.widget.TextView macView
      , android.widget.TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconView = iconView;
    this.collectView = collectView;
    this.contentLayout = contentLayout;
    this.rssiView = rssiView;
    this.macView = macView;
    this.nameView = nameView;
  }

  /**
   * Concrete subclasses store the value in mCollectData and schedule the views to refresh; null is
   * accepted.
   */
  public abstract void setCollectData(@Nullable com.quavelin.database.CollectData collectData);

  @Nullable
  public com.quavelin.database.CollectData getCollectData() {
    return mCollectData;
  }

  @NonNull
  public static RvItemCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates rv_item_collect through the data binding library; with attachToRoot false the parent
   * only supplies layout parameters, which is the usual case for RecyclerView rows.
   */
  @NonNull
  public static RvItemCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemCollectBinding>inflateInternal(inflater, R.layout.rv_item_collect, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static RvItemCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvItemCollectBinding>inflateInternal(inflater, R.layout.rv_item_collect, null, false, component);
  }

  public static RvItemCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one; the cast relies on
   * the layout id passed here matching this class.
   */
  public static RvItemCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemCollectBinding)bind(component, view, R.layout.rv_item_collect);
  }
}
