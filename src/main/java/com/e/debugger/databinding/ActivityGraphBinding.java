/*
 * Exposes the graph screen's 30 views as public final fields. These are a LineChart, a
 * ConstraintLayout, a CardView, two checkboxes, three edit fields, five image views, nine linear
 * layouts, a switch, four text views, a line view, and two included layouts held as their own
 * bindings. The constructor stores each view once in declaration order. Static factories inflate
 * activity_graph or wrap a view already inflated from it, with the shorter overloads filling in
 * DataBindingUtil's default component.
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

public abstract class ActivityGraphBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox1;

  @NonNull
  public final android.widget.CheckBox checkBox2;

  /**
   * btnZero is an included layout, so it arrives as a LayoutCheckBinding rather than a view, and
   * its inner views are reached through it.
   */
  @NonNull
  public final com.e.debugger.databinding.LayoutCheckBinding btnZero;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout chartLayout;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.EditText editText1;

  @NonNull
  public final android.widget.EditText editText2;

  @NonNull
  public final android.widget.EditText editText3;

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
   * The title is also an include, held as its binding.
   */
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  /**
   * LineChart from the com.github.mikephil.charting package; this class only holds the reference.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.LineChart chart;

  @NonNull
  public final android.widget.LinearLayout linearLayout1;

  @NonNull
  public final android.widget.LinearLayout linearLayout2;

  @NonNull
  public final android.widget.LinearLayout linearLayout3;

  @NonNull
  public final android.widget.LinearLayout linearLayout4;

  @NonNull
  public final android.widget.LinearLayout linearLayout5;

  @NonNull
  public final android.widget.LinearLayout linearLayout6;

  @NonNull
  public final android.widget.LinearLayout linearLayout7;

  @NonNull
  public final android.widget.LinearLayout linearLayout8;

  @NonNull
  public final android.widget.LinearLayout linearLayout9;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial switchView;

  @NonNull
  public final android.widget.TextView textView1;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final android.widget.TextView textView3;

  @NonNull
  public final android.widget.TextView textView4;

  @NonNull
  public final android.view.View lineView;

  /**
   * Parameters follow field order. Many neighbours share a type, such as the nine LinearLayouts or
   * five ImageViews, so passing two in swapped order compiles but wires the wrong view.
   */
  protected ActivityGraphBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.CheckBox checkBox1
      , android.widget.CheckBox checkBox2
      , com.e.debugger.databinding.LayoutCheckBinding btnZero
      , androidx.constraintlayout.widget.ConstraintLayout chartLayout
      , androidx.cardview.widget.CardView cardView
      , android.widget.EditText editText1
      , android.widget.EditText editText2
      , android.widget.EditText editText3
      , android.widget.ImageView imageView1
      , android.widget.ImageView imageView2
      , android.widget.ImageView imageView3
      , android.widget.ImageView imageView4
      , android.widget.ImageView imageView5
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , com.github.mikephil.charting.charts.LineChart chart
      , android.widget.LinearLayout linearLayout1
      , android.widget.LinearLayout linearLayout2
      , android.widget.LinearLayout linearLayout3
      , android.widget.LinearLayout linearLayout4
      , android.widget.LinearLayout linearLayout5
      , android.widget.LinearLayout linearLayout6
      , android.widget.LinearLayout linearLayout7
      , android.widget.LinearLayout linearLayout8
      , android.widget.LinearLayout linearLayout9
      , com.google.android.material.switchmaterial.SwitchMaterial switchView
      , android.widget.TextView textView1
      , android.widget.TextView textView2
      , android.widget.TextView textView3
      , android.widget.TextView textView4
      , android.view.View lineView) {
    // The watched local field count goes to the base class before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.btnZero = btnZero;
    this.chartLayout = chartLayout;
    this.cardView = cardView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.titleLayout = titleLayout;
    this.chart = chart;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.switchView = switchView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.lineView = lineView;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with activity_graph as the layout to build.
   */
  @NonNull
  public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGraphBinding>inflateInternal(inflater, R.layout.activity_graph, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGraphBinding>inflateInternal(inflater, R.layout.activity_graph, null, false, component);
  }

  /**
   * Wraps a view inflated earlier instead of building a new tree.
   */
  public static ActivityGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's layout is activity_graph.
   */
  public static ActivityGraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGraphBinding)bind(component, view, R.layout.activity_graph);
  }
}
