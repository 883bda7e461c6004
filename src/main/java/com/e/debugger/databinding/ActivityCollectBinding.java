/*
 * Holds the activity_collect layout's four views (the title binding, a tab strip, a divider and a
 * ViewPager2) as public final fields, with static inflate and bind factories for that layout.
 * Overloads without a component pass DataBindingUtil's default to their fuller form.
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

public abstract class ActivityCollectBinding extends ViewDataBinding {
  /**
   * The included title arrives as its own binding, so its views are reached through it.
   */
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final com.flyco.tablayout.CommonTabLayout tabLayout;

  @NonNull
  public final android.view.View dividerView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Subclasses pass the located views in this order; the base class receives only the component,
   * root and watched field count.
   */
  protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , com.flyco.tablayout.CommonTabLayout tabLayout
      , android.view.View dividerView
      , androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.tabLayout = tabLayout;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, null, false, component);
  }

  public static ActivityCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from activity_collect.
   */
  public static ActivityCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCollectBinding)bind(component, view, R.layout.activity_collect);
  }
}
