/*
 * Typed holder for the activity_split_strategy layout. Its final fields reference the title
 * binding, a nested check-options binding, three RadioGroups, seven RadioButtons, a CheckBox,
 * three EditTexts, six LinearLayouts and three TextViews, each assigned once in the constructor.
 * The inflate overloads build a new tree from R.layout.activity_split_strategy, and the bind
 * overloads wrap an existing one. The shorter forms fill in DataBindingUtil's default component
 * and forward to the full form. Two fields are themselves bindings rather than views: titleLayout
 * and layoutCheckConfig.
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

public abstract class ActivitySplitStrategyBinding extends ViewDataBinding {
  /**
   * A nested binding for the included title layout, holding its own pending-binding state.
   */
  @NonNull
  public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final android.widget.RadioGroup rgEncode;

  @NonNull
  public final android.widget.RadioButton rbText;

  @NonNull
  public final android.widget.RadioButton rbHex;

  @NonNull
  public final android.widget.EditText etDivider;

  @NonNull
  public final android.widget.CheckBox cbRegexp;

  @NonNull
  public final android.widget.TextView tvRegexp;

  @NonNull
  public final android.widget.RadioGroup rgBasicStrategy;

  @NonNull
  public final android.widget.RadioButton rbSystem;

  @NonNull
  public final android.widget.RadioButton rbTime;

  @NonNull
  public final android.widget.RadioButton rbLength;

  @NonNull
  public final android.widget.RadioGroup rgFrameStrategy;

  @NonNull
  public final android.widget.RadioButton rbCheck;

  @NonNull
  public final android.widget.RadioButton rbString;

  @NonNull
  public final android.widget.LinearLayout layoutSystem;

  @NonNull
  public final android.widget.LinearLayout layoutTime;

  @NonNull
  public final android.widget.EditText etTime;

  @NonNull
  public final android.widget.LinearLayout layoutLength;

  @NonNull
  public final android.widget.EditText etLength;

  @NonNull
  public final android.widget.LinearLayout layoutCheck;

  /**
   * A nested binding, not a view. Its inner views are reached through this object, and it tracks
   * its own pending bindings.
   */
  @NonNull
  public final com.e.debugger.databinding.LayoutCheckOptionsBinding layoutCheckConfig;

  @NonNull
  public final android.widget.LinearLayout layoutString;

  @NonNull
  public final android.widget.TextView tvPreview;

  @NonNull
  public final android.widget.TextView tvParseResult;

  /**
   * The subclass supplies arguments positionally, and many neighbours share a type. For example,
   * rbSystem, rbTime and rbLength are all RadioButtons, so reordering them would compile but bind
   * the wrong views.
   */
  protected ActivitySplitStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
      , android.widget.RadioGroup rgEncode
      , android.widget.RadioButton rbText
      , android.widget.RadioButton rbHex
      , android.widget.EditText etDivider
      , android.widget.CheckBox cbRegexp
      , android.widget.TextView tvRegexp
      , android.widget.RadioGroup rgBasicStrategy
      , android.widget.RadioButton rbSystem
      , android.widget.RadioButton rbTime
      , android.widget.RadioButton rbLength
      , android.widget.RadioGroup rgFrameStrategy
      , android.widget.RadioButton rbCheck
      , android.widget.RadioButton rbString
      , android.widget.LinearLayout layoutSystem
      , android.widget.LinearLayout layoutTime
      , android.widget.EditText etTime
      , android.widget.LinearLayout layoutLength
      , android.widget.EditText etLength
      , android.widget.LinearLayout layoutCheck
      , com.e.debugger.databinding.LayoutCheckOptionsBinding layoutCheckConfig
      , android.widget.LinearLayout layoutString
      , android.widget.TextView tvPreview
      , android.widget.TextView tvParseResult) {
    // The base class gets the root and the observed-field count before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.rgEncode = rgEncode;
    this.rbText = rbText;
    this.rbHex = rbHex;
    this.etDivider = etDivider;
    this.cbRegexp = cbRegexp;
    this.tvRegexp = tvRegexp;
    this.rgBasicStrategy = rgBasicStrategy;
    this.rbSystem = rbSystem;
    this.rbTime = rbTime;
    this.rbLength = rbLength;
    this.rgFrameStrategy = rgFrameStrategy;
    this.rbCheck = rbCheck;
    this.rbString = rbString;
    this.layoutSystem = layoutSystem;
    this.layoutTime = layoutTime;
    this.etTime = etTime;
    this.layoutLength = layoutLength;
    this.etLength = etLength;
    this.layoutCheck = layoutCheck;
    this.layoutCheckConfig = layoutCheckConfig;
    this.layoutString = layoutString;
    this.tvPreview = tvPreview;
    this.tvParseResult = tvParseResult;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivitySplitStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplitStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, typed by the explicit type
    // argument. attachToRoot decides whether the tree joins root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivitySplitStrategyBinding>inflateInternal(inflater, R.layout.activity_split_strategy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplitStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplitStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned tree has no parent.
    return ViewDataBinding.<ActivitySplitStrategyBinding>inflateInternal(inflater, R.layout.activity_split_strategy, null, false, component);
  }

  public static ActivitySplitStrategyBinding bind(@NonNull View view) {
    // Wraps an existing view tree using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySplitStrategyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is downcast. This assumes the
    // view was inflated from activity_split_strategy.
    return (ActivitySplitStrategyBinding)bind(component, view, R.layout.activity_split_strategy);
  }
}
