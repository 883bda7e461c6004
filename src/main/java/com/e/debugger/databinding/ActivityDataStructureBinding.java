/*
 * Holds the 26 views of the activity_data_structure layout as public final fields, set once by the
 * constructor. Static factories inflate that layout or wrap a view already inflated from it. The
 * factories without a component argument supply DataBindingUtil's default and delegate to the
 * fuller overload, which calls the base class's inflateInternal or bind.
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

public abstract class ActivityDataStructureBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton a;

  @NonNull
  public final com.google.android.material.button.MaterialButton b;

  @NonNull
  public final com.e.debugger.widget.HexEditText c;

  @NonNull
  public final com.e.debugger.widget.HexEditText d;

  @NonNull
  public final com.e.debugger.widget.HexEditText e;

  @NonNull
  public final android.widget.ImageView f;

  /**
   * The only field with a spelled-out name is the included title layout, held as its own binding
   * so its views are reached through it.
   */
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final android.widget.TextView h;

  @NonNull
  public final android.widget.LinearLayout i;

  @NonNull
  public final android.widget.TextView j;

  @NonNull
  public final android.widget.LinearLayout k;

  @NonNull
  public final android.widget.TextView l;

  @NonNull
  public final android.widget.LinearLayout m;

  @NonNull
  public final android.widget.TextView n;

  @NonNull
  public final android.widget.LinearLayout o;

  @NonNull
  public final com.e.debugger.widget.MaterialSpinner p;

  @NonNull
  public final com.e.debugger.widget.MaterialSpinner q;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView r;

  @NonNull
  public final android.widget.TextView s;

  @NonNull
  public final android.widget.TextView t;

  @NonNull
  public final android.widget.TextView u;

  @NonNull
  public final android.widget.TextView v;

  @NonNull
  public final android.widget.TextView w;

  @NonNull
  public final android.widget.TextView x;

  @NonNull
  public final android.widget.TextView y;

  @NonNull
  public final android.widget.TextView z;

  /**
   * Receives the 26 views in the same order as the fields and stores each as given. A subclass
   * must pass them in exactly this order: several neighbouring parameters share a type, so a swap
   * would still compile.
   */
  protected ActivityDataStructureBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.button.MaterialButton a
      , com.google.android.material.button.MaterialButton b
      , com.e.debugger.widget.HexEditText c
      , com.e.debugger.widget.HexEditText d
      , com.e.debugger.widget.HexEditText e
      , android.widget.ImageView f
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , android.widget.TextView h
      , android.widget.LinearLayout i
      , android.widget.TextView j
      , android.widget.LinearLayout k
      , android.widget.TextView l
      , android.widget.LinearLayout m
      , android.widget.TextView n
      , android.widget.LinearLayout o
      , com.e.debugger.widget.MaterialSpinner p
      , com.e.debugger.widget.MaterialSpinner q
      , androidx.recyclerview.widget.RecyclerView r
      , android.widget.TextView s
      , android.widget.TextView t
      , android.widget.TextView u
      , android.widget.TextView v
      , android.widget.TextView w
      , android.widget.TextView x
      , android.widget.TextView y
      , android.widget.TextView z) {
    // The local field count goes to the base class before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.titleLayout = titleLayout;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityDataStructureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end in inflateInternal with activity_data_structure as the layout.
   */
  @NonNull
  public static ActivityDataStructureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDataStructureBinding>inflateInternal(inflater, R.layout.activity_data_structure, root, attachToRoot, component);
  }

  /**
   * With no parent, the caller attaches the returned root view itself.
   */
  @NonNull
  public static ActivityDataStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDataStructureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDataStructureBinding>inflateInternal(inflater, R.layout.activity_data_structure, null, false, component);
  }

  /**
   * Wraps a view inflated earlier instead of building a new tree.
   */
  public static ActivityDataStructureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the lookup yields a binding for this layout.
   */
  public static ActivityDataStructureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDataStructureBinding)bind(component, view, R.layout.activity_data_structure);
  }
}
