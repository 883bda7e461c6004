/*
 * Gives typed access to thirteen parts of the activity_product layout: a nested
 * IncludeLayoutTitleBinding, a RecyclerView, a TextView and a plain View, three LinearLayout and
 * CheckBox pairs, another LinearLayout, a second TextView and a MaterialButton. Static factories
 * either inflate the layout or bind a view already built from it. Both routes go through
 * ViewDataBinding helpers that create the concrete subclass, which passes the found views to the
 * protected constructor, and the overloads without a component argument use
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

public abstract class ActivityProductBinding extends ViewDataBinding {
  /**
   * Binding for an included layout rather than a View; reach its views through its own fields.
   */
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView payMethodLabel;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final android.view.View payMethodLine;

  /**
   * Each layoutPayType LinearLayout field is followed by its checkPayType CheckBox field;
   * layoutAgreement and checkAgreement follow the same pairing.
   */
  @NonNull
  public final android.widget.LinearLayout layoutPayType1;

  @NonNull
  public final android.widget.CheckBox checkPayType1;

  @NonNull
  public final android.widget.LinearLayout layoutPayType2;

  @NonNull
  public final android.widget.CheckBox checkPayType2;

  @NonNull
  public final android.widget.LinearLayout layoutBottom;

  @NonNull
  public final android.widget.LinearLayout layoutAgreement;

  @NonNull
  public final android.widget.CheckBox checkAgreement;

  @NonNull
  public final android.widget.TextView tvProtocol;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnPay;

  /**
   * The parameter order must match the slot order used by the subclass's casts, or views land in
   * the wrong fields.
   */
  protected ActivityProductBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , android.widget.TextView payMethodLabel
      , android.view.View payMethodLine
      , android.widget.LinearLayout layoutPayType1
      , android.widget.CheckBox checkPayType1
      , android.widget.LinearLayout layoutPayType2
      , android.widget.CheckBox checkPayType2
      , android.widget.LinearLayout layoutBottom
      , android.widget.LinearLayout layoutAgreement
      , android.widget.CheckBox checkAgreement
      , android.widget.TextView tvProtocol
      , com.google.android.material.button.MaterialButton btnPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.payMethodLabel = payMethodLabel;
    this.payMethodLine = payMethodLine;
    this.layoutPayType1 = layoutPayType1;
    this.checkPayType1 = checkPayType1;
    this.layoutPayType2 = layoutPayType2;
    this.checkPayType2 = checkPayType2;
    this.layoutBottom = layoutBottom;
    this.layoutAgreement = layoutAgreement;
    this.checkAgreement = checkAgreement;
    this.tvProtocol = tvProtocol;
    this.btnPay = btnPay;
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params and the caller attaches the
    // result.
    return ViewDataBinding.<ActivityProductBinding>inflateInternal(inflater, R.layout.activity_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view gets no layout params until the caller adds it somewhere.
    return ViewDataBinding.<ActivityProductBinding>inflateInternal(inflater, R.layout.activity_product, null, false, component);
  }

  public static ActivityProductBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_product hierarchy with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this binding type before the cast.
    return (ActivityProductBinding)bind(component, view, R.layout.activity_product);
  }
}
