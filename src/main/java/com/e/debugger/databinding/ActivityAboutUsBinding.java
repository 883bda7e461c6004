/*
 * Abstract binding for the activity_about_us layout. It holds final references to the included
 * title binding and to five views, and its static methods either inflate that layout or bind an
 * existing view through ViewDataBinding. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so every entry point ends in inflateInternal or bind with
 * the same layout id.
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

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final android.widget.LinearLayout layoutWebsite;

  @NonNull
  public final android.widget.TextView tvWebsite;

  @NonNull
  public final android.widget.TextView layoutIcp;

  @NonNull
  public final android.widget.TextView layoutQq;

  @NonNull
  public final android.widget.TextView layoutGroup;

  /**
   * Subclasses pass the views in field order. _localFieldCount is the number of observed local
   * fields and is handed straight to ViewDataBinding.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , android.widget.LinearLayout layoutWebsite
      , android.widget.TextView tvWebsite
      , android.widget.TextView layoutIcp
      , android.widget.TextView layoutQq
      , android.widget.TextView layoutGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.layoutWebsite = layoutWebsite;
    this.tvWebsite = tvWebsite;
    this.layoutIcp = layoutIcp;
    this.layoutQq = layoutQq;
    this.layoutGroup = layoutGroup;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed to inflation unchanged, so the caller decides whether
    // the new root is added to the parent.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if that view came from
    // activity_about_us.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
