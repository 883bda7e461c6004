/*
 * Declares the typed view holder for the activity_send_file layout, whose public final fields give
 * direct references to the layout's views and to the nested title binding, each set once in the
 * constructor. The static inflate overloads build a new view tree from
 * R.layout.activity_send_file, and the bind overloads wrap a tree that already exists. Overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the full
 * form. Instances come only from a concrete subclass, obtained through inflateInternal or the base
 * bind.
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

/**
 * Abstract so that only a subclass carrying the dirty-flag and rebind logic can be created;
 * callers obtain instances only through inflate or bind.
 */
public abstract class ActivitySendFileBinding extends ViewDataBinding {
  /**
   * A binding of the included title layout rather than a plain view, so it keeps its own
   * pending-binding and lifecycle state, which the subclass forwards calls to.
   */
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final android.widget.TextView A;

  @NonNull
  public final android.widget.LinearLayout e;

  @NonNull
  public final android.widget.TextView y;

  @NonNull
  public final android.widget.RadioGroup r;

  @NonNull
  public final android.widget.RadioButton o;

  @NonNull
  public final android.widget.RadioButton p;

  @NonNull
  public final android.widget.RadioButton q;

  @NonNull
  public final android.widget.LinearLayout k;

  @NonNull
  public final android.widget.EditText c;

  @NonNull
  public final android.widget.TextView w;

  @NonNull
  public final android.widget.TextView x;

  @NonNull
  public final android.widget.LinearLayout l;

  @NonNull
  public final android.widget.LinearLayout i;

  @NonNull
  public final android.widget.EditText d;

  @NonNull
  public final android.widget.EditText b;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView v;

  @NonNull
  public final android.widget.LinearLayout j;

  @NonNull
  public final com.google.android.material.button.MaterialButton B;

  @NonNull
  public final android.widget.LinearLayout n;

  @NonNull
  public final at.grabner.circleprogress.CircleProgressView a;

  @NonNull
  public final android.widget.TextView C;

  @NonNull
  public final android.widget.TextView D;

  @NonNull
  public final android.widget.TextView E;

  @NonNull
  public final android.widget.LinearLayout s;

  @NonNull
  public final android.widget.ImageView f;

  @NonNull
  public final android.widget.TextView z;

  @NonNull
  public final android.widget.TextView t;

  @NonNull
  public final android.widget.TextView u;

  @NonNull
  public final android.widget.LinearLayout m;

  /**
   * Each parameter is stored unchanged in the field of the same name. The subclass passes them
   * positionally from its binding array, so reordering parameters without changing that caller
   * would put views in the wrong fields. Where neighbours share a type, such as the three
   * RadioButtons, the code would still compile.
   */
  protected ActivitySendFileBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , android.widget.TextView A
      , android.widget.LinearLayout e
      , android.widget.TextView y
      , android.widget.RadioGroup r
      , android.widget.RadioButton o
      , android.widget.RadioButton p
      , android.widget.RadioButton q
      , android.widget.LinearLayout k
      , android.widget.EditText c
      , android.widget.TextView w
      , android.widget.TextView x
      , android.widget.LinearLayout l
      , android.widget.LinearLayout i
      , android.widget.EditText d
      , android.widget.EditText b
      , androidx.recyclerview.widget.RecyclerView v
      , android.widget.LinearLayout j
      , com.google.android.material.button.MaterialButton B
      , android.widget.LinearLayout n
      , at.grabner.circleprogress.CircleProgressView a
      , android.widget.TextView C
      , android.widget.TextView D
      , android.widget.TextView E
      , android.widget.LinearLayout s
      , android.widget.ImageView f
      , android.widget.TextView z
      , android.widget.TextView t
      , android.widget.TextView u
      , android.widget.LinearLayout m) {
    // The base class receives the root and the number of observed local fields before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.A = A;
    this.e = e;
    this.y = y;
    this.r = r;
    this.o = o;
    this.p = p;
    this.q = q;
    this.k = k;
    this.c = c;
    this.w = w;
    this.x = x;
    this.l = l;
    this.i = i;
    this.d = d;
    this.b = b;
    this.v = v;
    this.j = j;
    this.B = B;
    this.n = n;
    this.a = a;
    this.C = C;
    this.D = D;
    this.E = E;
    this.s = s;
    this.f = f;
    this.z = z;
    this.t = t;
    this.u = u;
    this.m = m;
  }

  /**
   * When attachToRoot is true the new tree is added to root; when false, root only supplies layout
   * parameters for the inflated root view.
   */
  @NonNull
  public static ActivitySendFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySendFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivitySendFileBinding>inflateInternal(inflater, R.layout.activity_send_file, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, because the overload below passes null and false, so the returned
   * root view is unattached.
   */
  @NonNull
  public static ActivitySendFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySendFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendFileBinding>inflateInternal(inflater, R.layout.activity_send_file, null, false, component);
  }

  /**
   * Wraps a view tree inflated elsewhere, which is expected to have come from activity_send_file.
   */
  public static ActivitySendFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySendFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the downcast to this type.
    return (ActivitySendFileBinding)bind(component, view, R.layout.activity_send_file);
  }
}
