/*
 * Declares the title bar view holder for the include_layout_title layout: five child views plus a
 * bindable app.json.ViewConfig in mConfig. The subclass must implement setConfig so that storing a
 * configuration also triggers the views to be rewritten. getConfig simply returns the last stored
 * value. Instances come from the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with the layout id, or from bind on an existing view.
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

public abstract class IncludeLayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ProgressBar progressView;

  @NonNull
  public final android.widget.TextView tvAction;

  @NonNull
  public final android.widget.ImageView rightIcon;

  /**
   * Null until setConfig is called. The subclass reads it during each binding pass to fill the
   * views.
   */
  @Bindable
  protected app.json.ViewConfig mConfig;

  /**
   * Views are stored by position. backButton and rightIcon are both ImageViews, and titleText and
   * tvAction are both TextViews, so swapping either pair compiles but connects the fields to the
   * wrong views.
   */
  protected IncludeLayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView backButton
      , android.widget.TextView titleText
      , android.widget.ProgressBar progressView
      , android.widget.TextView tvAction
      , android.widget.ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.progressView = progressView;
    this.tvAction = tvAction;
    this.rightIcon = rightIcon;
  }

  /**
   * Implementations must store config in mConfig and schedule a rebind. Otherwise getConfig and
   * the views fall out of step.
   */
  public abstract void setConfig(@Nullable app.json.ViewConfig config);

  @Nullable
  public app.json.ViewConfig getConfig() {
    return mConfig;
  }

  /**
   * Supplies DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static IncludeLayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is not added to
   * it.
   */
  @NonNull
  public static IncludeLayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeLayoutTitleBinding>inflateInternal(inflater, R.layout.include_layout_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and no attachment: the returned root must be placed by the caller.
   */
  @NonNull
  public static IncludeLayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeLayoutTitleBinding>inflateInternal(inflater, R.layout.include_layout_title, null, false, component);
  }

  public static IncludeLayoutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws if the view's binding is of a different class.
   */
  public static IncludeLayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeLayoutTitleBinding)bind(component, view, R.layout.include_layout_title);
  }
}
