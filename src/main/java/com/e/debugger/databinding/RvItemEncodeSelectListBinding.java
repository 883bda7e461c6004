/*
 * Holds the title view and divider view of an encode-select row; no data variable is declared, so
 * no binding writes to them.
 */
package com.e.debugger.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RvItemEncodeSelectListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final View dividerView;

  public RvItemEncodeSelectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.dividerView = dividerView;
  }
}
