/*
 * Gives typed access to fourteen views of the activity_main layout, namely a ViewPager2, an
 * ImageView and four LinearLayouts, each followed by an ImageView and a TextView. It offers static
 * factories that inflate the layout or bind an existing view. Every path goes through a
 * ViewDataBinding helper that creates the concrete subclass, which looks up the views and passes
 * them to the protected constructor. Overloads without a component argument use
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

/**
 * Abstract so the library can supply the subclass that finds the views; outside code reads only
 * the public fields.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Pager whose pages the four tab groups below sit beside in the same layout.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final android.widget.ImageView feedbackButton;

  /**
   * The first of four groups, each made of a LinearLayout field followed by an ImageView and a
   * TextView field; classicTab, laboratoryTab and meTab repeat the pattern.
   */
  @NonNull
  public final android.widget.LinearLayout bleTab;

  @NonNull
  public final android.widget.ImageView ivBle;

  @NonNull
  public final android.widget.TextView tvBle;

  @NonNull
  public final android.widget.LinearLayout classicTab;

  @NonNull
  public final android.widget.ImageView ivClassic;

  @NonNull
  public final android.widget.TextView tvClassic;

  @NonNull
  public final android.widget.LinearLayout laboratoryTab;

  @NonNull
  public final android.widget.ImageView ivLaboratory;

  @NonNull
  public final android.widget.TextView tvLaboratory;

  @NonNull
  public final android.widget.LinearLayout meTab;

  @NonNull
  public final android.widget.ImageView ivMe;

  @NonNull
  public final android.widget.TextView tvMe;

  /**
   * The parameter order must match the order of the casts in the subclass, or views end up in the
   * wrong fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.viewpager2.widget.ViewPager2 viewPager
      , android.widget.ImageView feedbackButton
      , android.widget.LinearLayout bleTab
      , android.widget.ImageView ivBle
      , android.widget.TextView tvBle
      , android.widget.LinearLayout classicTab
      , android.widget.ImageView ivClassic
      , android.widget.TextView tvClassic
      , android.widget.LinearLayout laboratoryTab
      , android.widget.ImageView ivLaboratory
      , android.widget.TextView tvLaboratory
      , android.widget.LinearLayout meTab
      , android.widget.ImageView ivMe
      , android.widget.TextView tvMe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.feedbackButton = feedbackButton;
    this.bleTab = bleTab;
    this.ivBle = ivBle;
    this.tvBle = tvBle;
    this.classicTab = classicTab;
    this.ivClassic = ivClassic;
    this.tvClassic = tvClassic;
    this.laboratoryTab = laboratoryTab;
    this.ivLaboratory = ivLaboratory;
    this.tvLaboratory = tvLaboratory;
    this.meTab = meTab;
    this.ivMe = ivMe;
    this.tvMe = tvMe;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must place the returned root
    // view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_main hierarchy with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this binding type before the cast.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
