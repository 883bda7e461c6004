/*
 * Holds typed references to a FrameLayout, a RecyclerView and two included bindings for a title
 * and an empty state, for the concrete binding to fill.
 */
package com.e.debugger.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCustomerUiListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final IncludeLayoutEmptyBinding emptyLayout;

  @NonNull
  public final IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each reference is set once here and never reassigned, since the fields are final. The local
   * field count goes unchanged to the base.
   */
  public ActivityCustomerUiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContent, IncludeLayoutEmptyBinding emptyLayout,
      IncludeLayoutTitleBinding titleLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContent = frameContent;
    this.emptyLayout = emptyLayout;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
  }
}
