/*
 * Gives typed access to the layout_select_list view tree, whose one named child is a RecyclerView.
 * Callers either inflate the layout through an inflate overload or wrap an already inflated view
 * with bind. Both routes hand the layout id to ViewDataBinding, which returns the binding subclass
 * for that layout. Overloads without a component argument fill it in with DataBindingUtil's
 * default component.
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

public abstract class LayoutSelectListBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view array the subclass maps, then read directly by
   * callers.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected LayoutSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated root
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectListBinding>inflateInternal(inflater, R.layout.layout_select_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no container layout params and stays unattached until
    // the caller adds it.
    return ViewDataBinding.<LayoutSelectListBinding>inflateInternal(inflater, R.layout.layout_select_list, null, false, component);
  }

  public static LayoutSelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSelectListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type, so the view passed in must
    // have been inflated from layout_select_list.
    return (LayoutSelectListBinding)bind(component, view, R.layout.layout_select_list);
  }
}
