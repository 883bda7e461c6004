/*
 * Holds typed references to the views of the fragment_me layout and hands them to callers as final
 * fields. Most fields are plain widgets, but includeLayoutTitle is itself an
 * IncludeLayoutTitleBinding, so the title views are reached one level down through that binding's
 * fields and its setConfig method. Instances come from the inflate overloads, which call
 * ViewDataBinding.inflateInternal with R.layout.fragment_me, or from bind on a view that already
 * exists. A concrete subclass fills every field through the protected constructor.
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

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutLogin;

  @NonNull
  public final android.widget.ImageView defaultAvatar;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  /**
   * A nested binding, not a View. Setting a title configuration goes through
   * includeLayoutTitle.setConfig, which then schedules that binding's own rebind.
   */
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding includeLayoutTitle;

  @NonNull
  public final android.widget.LinearLayout userInfo;

  @NonNull
  public final android.widget.LinearLayout vipTip;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView loginHint;

  @NonNull
  public final android.widget.TextView tvUserDesc;

  @NonNull
  public final android.widget.TextView tvUserName;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.TextView vipText;

  /**
   * Declared only as android.view.View, so only base View methods can be called on it without a
   * cast.
   */
  @NonNull
  public final android.view.View headerDivider;

  /**
   * Arguments are stored by position. Several share a type, such as the four TextViews or the two
   * LinearLayouts and two ImageViews, so a reordered call compiles but connects fields to the
   * wrong views.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout adContainer
      , androidx.constraintlayout.widget.ConstraintLayout layoutLogin
      , android.widget.ImageView defaultAvatar
      , android.widget.ImageView ivAvatar
      , com.e.debugger.databinding.IncludeLayoutTitleBinding includeLayoutTitle
      , android.widget.LinearLayout userInfo
      , android.widget.LinearLayout vipTip
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , android.widget.TextView loginHint
      , android.widget.TextView tvUserDesc
      , android.widget.TextView tvUserName
      , android.widget.TextView textView
      , android.widget.TextView vipText
      , android.view.View headerDivider) {
    // The superclass constructor must run first. Every field is then set exactly once and never
    // replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.layoutLogin = layoutLogin;
    this.defaultAvatar = defaultAvatar;
    this.ivAvatar = ivAvatar;
    this.includeLayoutTitle = includeLayoutTitle;
    this.userInfo = userInfo;
    this.vipTip = vipTip;
    this.recyclerView = recyclerView;
    this.loginHint = loginHint;
    this.tvUserDesc = tvUserDesc;
    this.tvUserName = tvUserName;
    this.textView = textView;
    this.vipText = vipText;
    this.headerDivider = headerDivider;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
   * registered.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot follow LayoutInflater rules. The view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller is responsible for placing the
   * returned root view.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view. The cast throws if that view's binding is not a FragmentMeBinding.
   */
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
