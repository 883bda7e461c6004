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
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final android.widget.LinearLayout languageItem;

  @NonNull
  public final android.widget.LinearLayout permissionItem;

  @NonNull
  public final android.widget.LinearLayout privacyItem;

  @NonNull
  public final android.widget.LinearLayout protocolItem;

  @NonNull
  public final android.widget.LinearLayout updateItem;

  @NonNull
  public final android.widget.TextView versionText;

  @NonNull
  public final android.widget.LinearLayout logoutItem;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , android.widget.LinearLayout languageItem
      , android.widget.LinearLayout permissionItem
      , android.widget.LinearLayout privacyItem
      , android.widget.LinearLayout protocolItem
      , android.widget.LinearLayout updateItem
      , android.widget.TextView versionText
      , android.widget.LinearLayout logoutItem) {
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
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
