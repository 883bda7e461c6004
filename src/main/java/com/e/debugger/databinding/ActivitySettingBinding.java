/*
 * Typed holder for the activity_setting layout. Its final fields reference the title binding, six
 * TextView rows and the updateItem LinearLayout, each assigned once by the constructor. The
 * inflate overloads create the tree from R.layout.activity_setting, and the bind overloads wrap an
 * existing one. The shorter overloads supply DataBindingUtil's default component and forward to
 * the full ones.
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

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, carrying its own pending-binding state.
   */
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final android.widget.TextView languageItem;

  @NonNull
  public final android.widget.TextView permissionItem;

  @NonNull
  public final android.widget.TextView privacyItem;

  @NonNull
  public final android.widget.TextView protocolItem;

  @NonNull
  public final android.widget.LinearLayout updateItem;

  @NonNull
  public final android.widget.TextView versionText;

  @NonNull
  public final android.widget.TextView logoutItem;

  /**
   * Parameters arrive in the order of the subclass's binding slots 1 to 8. Most are TextViews, so
   * swapping two of them here would compile but exchange the views.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , android.widget.TextView languageItem
      , android.widget.TextView permissionItem
      , android.widget.TextView privacyItem
      , android.widget.TextView protocolItem
      , android.widget.LinearLayout updateItem
      , android.widget.TextView versionText
      , android.widget.TextView logoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.languageItem = languageItem;
    this.permissionItem = permissionItem;
    this.privacyItem = privacyItem;
    this.protocolItem = protocolItem;
    this.updateItem = updateItem;
    this.versionText = versionText;
    this.logoutItem = logoutItem;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflation with a null root and no attach, so the returned root view has no parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The downcast assumes the view was inflated from activity_setting.
   */
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
