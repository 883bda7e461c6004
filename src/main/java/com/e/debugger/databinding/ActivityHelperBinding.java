/*
 * Declares the fields a binding for this layout exposes: the included title binding and a
 * RecyclerView. Both are set once from constructor arguments that the implementing subclass takes
 * from its mapped slots. Only titleLayout is marked non-null.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHelperBinding extends ViewDataBinding {
    @NonNull
    public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;
    @Nullable
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivityHelperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
    }
}
