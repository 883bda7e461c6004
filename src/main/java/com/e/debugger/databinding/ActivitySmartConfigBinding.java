/*
 * Typed holder for the activity_smart_config layout. Its final fields reference the title binding,
 * two LinearLayout rows, two TextViews and a SwitchMaterial, each assigned once in the
 * constructor. inflate builds a new tree from R.layout.activity_smart_config, and bind wraps an
 * existing one. Overloads without a component use DataBindingUtil's default and forward to the
 * full form.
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

public abstract class ActivitySmartConfigBinding extends ViewDataBinding {
  /**
   * A nested binding with its own pending-binding state, not a plain view.
   */
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final android.widget.LinearLayout notifyUuidItem;

  @NonNull
  public final android.widget.TextView notifyUuidText;

  @NonNull
  public final android.widget.LinearLayout writeUuidItem;

  @NonNull
  public final android.widget.TextView writeUuidText;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial autoSelectSwitch;

  /**
   * Parameter order matches the subclass's binding slots 1 to 6. notifyUuidItem and writeUuidItem
   * share a type, as do the two TextViews, so a swap would compile but bind the wrong views.
   */
  protected ActivitySmartConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , android.widget.LinearLayout notifyUuidItem
      , android.widget.TextView notifyUuidText
      , android.widget.LinearLayout writeUuidItem
      , android.widget.TextView writeUuidText
      , com.google.android.material.switchmaterial.SwitchMaterial autoSelectSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.notifyUuidItem = notifyUuidItem;
    this.notifyUuidText = notifyUuidText;
    this.writeUuidItem = writeUuidItem;
    this.writeUuidText = writeUuidText;
    this.autoSelectSwitch = autoSelectSwitch;
  }

  @NonNull
  public static ActivitySmartConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmartConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivitySmartConfigBinding>inflateInternal(inflater, R.layout.activity_smart_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and no attach, returning an unparented tree.
   */
  @NonNull
  public static ActivitySmartConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartConfigBinding>inflateInternal(inflater, R.layout.activity_smart_config, null, false, component);
  }

  public static ActivitySmartConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The downcast assumes the view was inflated from activity_smart_config.
   */
  public static ActivitySmartConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySmartConfigBinding)bind(component, view, R.layout.activity_smart_config);
  }
}
