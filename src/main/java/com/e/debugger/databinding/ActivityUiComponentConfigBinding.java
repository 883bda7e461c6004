/*
 * Holds final public references to the 21 views of activity_ui_component_config and offers static
 * factories that create or attach a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_ui_component_config, and each bind
 * overload ends in ViewDataBinding.bind with the same id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() in its place. A subclass supplies the views through the
 * protected constructor, which sets every field once; since the fields are final, none can be
 * reassigned after construction.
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

public abstract class ActivityUiComponentConfigBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flUiContainer;

  @NonNull
  public final com.e.debugger.widget.CustomGridView alignLineView;

  @NonNull
  public final com.e.debugger.widget.component.UiRectView uiRectView;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.LinearLayout titleBar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvRemainTime;

  @NonNull
  public final android.widget.TextView tvSave;

  @NonNull
  public final android.widget.LinearLayout llTools;

  @NonNull
  public final android.widget.ImageView ivAdd;

  @NonNull
  public final android.widget.ImageView ivEdit;

  @NonNull
  public final android.widget.ImageView ivImport;

  @NonNull
  public final android.widget.ImageView ivExport;

  @NonNull
  public final com.e.debugger.widget.component.SwitchButton sbGrid;

  @NonNull
  public final com.e.debugger.widget.component.SwitchButton sbAlign;

  @NonNull
  public final android.widget.LinearLayout llRectInfo;

  @NonNull
  public final android.widget.TextView tvX;

  @NonNull
  public final android.widget.TextView tvY;

  @NonNull
  public final android.widget.TextView tvWidth;

  @NonNull
  public final android.widget.TextView tvHeight;

  @NonNull
  public final android.widget.TextView tvContainerSize;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The parameter order fixes
   * which view goes into which field, so callers must pass the views in exactly this order.
   */
  protected ActivityUiComponentConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout flUiContainer
      , com.e.debugger.widget.CustomGridView alignLineView
      , com.e.debugger.widget.component.UiRectView uiRectView
      , android.widget.TextView tvEmpty
      , android.widget.LinearLayout titleBar
      , android.widget.ImageView ivBack
      , android.widget.TextView tvRemainTime
      , android.widget.TextView tvSave
      , android.widget.LinearLayout llTools
      , android.widget.ImageView ivAdd
      , android.widget.ImageView ivEdit
      , android.widget.ImageView ivImport
      , android.widget.ImageView ivExport
      , com.e.debugger.widget.component.SwitchButton sbGrid
      , com.e.debugger.widget.component.SwitchButton sbAlign
      , android.widget.LinearLayout llRectInfo
      , android.widget.TextView tvX
      , android.widget.TextView tvY
      , android.widget.TextView tvWidth
      , android.widget.TextView tvHeight
      , android.widget.TextView tvContainerSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flUiContainer = flUiContainer;
    this.alignLineView = alignLineView;
    this.uiRectView = uiRectView;
    this.tvEmpty = tvEmpty;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvRemainTime = tvRemainTime;
    this.tvSave = tvSave;
    this.llTools = llTools;
    this.ivAdd = ivAdd;
    this.ivEdit = ivEdit;
    this.ivImport = ivImport;
    this.ivExport = ivExport;
    this.sbGrid = sbGrid;
    this.sbAlign = sbAlign;
    this.llRectInfo = llRectInfo;
    this.tvX = tvX;
    this.tvY = tvY;
    this.tvWidth = tvWidth;
    this.tvHeight = tvHeight;
    this.tvContainerSize = tvContainerSize;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters, following LayoutInflater's rules.
   */
  @NonNull
  public static ActivityUiComponentConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed on to the binding that inflateInternal creates for this
   * layout id.
   */
  @NonNull
  public static ActivityUiComponentConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUiComponentConfigBinding>inflateInternal(inflater, R.layout.activity_ui_component_config, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, then delegates using the default component.
   */
  @NonNull
  public static ActivityUiComponentConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUiComponentConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUiComponentConfigBinding>inflateInternal(inflater, R.layout.activity_ui_component_config, null, false, component);
  }

  /**
   * Maps an already inflated view hierarchy of this layout instead of inflating a new one.
   */
  public static ActivityUiComponentConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUiComponentConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast to this type because the layout id
    // fixes the concrete class.
    return (ActivityUiComponentConfigBinding)bind(component, view, R.layout.activity_ui_component_config);
  }
}
