/*
 * Gives typed access to the layout_top_tip view tree, which names two TextViews for a title and
 * content. Instances come either from an inflate overload or from bind on an existing view; both
 * hand the layout id to ViewDataBinding to pick the concrete subclass. Overloads without a
 * component use DataBindingUtil's default.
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

public abstract class LayoutTopTipBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor; tvTitle and tvContent arrive in that order from the
   * subclass's mapped slots 1 and 2.
   */
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvContent;

  protected LayoutTopTipBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvTitle
      , android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @NonNull
  public static LayoutTopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent lets the root take that parent's layout params; attachToRoot decides
    // whether it is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopTipBinding>inflateInternal(inflater, R.layout.layout_top_tip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<LayoutTopTipBinding>inflateInternal(inflater, R.layout.layout_top_tip, null, false, component);
  }

  public static LayoutTopTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTopTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for views from layout_top_tip, because the cast relies on the layout id
    // choosing this type.
    return (LayoutTopTipBinding)bind(component, view, R.layout.layout_top_tip);
  }
}
