/*
 * Holds typed references to a RecyclerView and to the included empty-state and title bindings, for
 * the concrete binding to fill.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFeedbackListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLayoutEmptyBinding emptyLayout;

  @NonNull
  public final IncludeLayoutTitleBinding titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each final field is assigned once. The local field count goes unchanged to the base.
   */
  public ActivityFeedbackListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeLayoutEmptyBinding emptyLayout,
      IncludeLayoutTitleBinding titleLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
  }
}
