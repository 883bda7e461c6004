/*
 * Declares the views and included bindings a binding for this layout exposes: three included
 * layouts for empty, log filter and title, plus seven views, all final and set once. The
 * constructor's parameter order differs from the field order. Fields are assigned by name, but the
 * subclass passes arguments by position, so any reordering here must be mirrored in its super
 * call.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLogListBinding extends ViewDataBinding {
    @NonNull
    public final com.e.debugger.databinding.IncludeLayoutEmptyBinding emptyLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    /**
     * The subclass fills this from slot 1, the view that contains the included log filter layout.
     */
    @NonNull
    public final android.widget.LinearLayout bottomPanel;
    @NonNull
    public final com.e.debugger.databinding.IncludeLayoutLogFilterBinding logFilterLayout;
    @NonNull
    public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final android.widget.CheckBox checkBox;
    /**
     * The subclass fills this from id-mapped slot 7, not from slot 0, which holds the binding's
     * root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentPanel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivityLogListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , com.google.android.material.button.MaterialButton button
        , android.widget.CheckBox checkBox
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.e.debugger.databinding.IncludeLayoutEmptyBinding emptyLayout
        , com.e.debugger.databinding.IncludeLayoutLogFilterBinding logFilterLayout
        , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
        , android.widget.LinearLayout contentPanel
        , android.widget.LinearLayout bottomPanel
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.frameLayout = frameLayout;
        this.bottomPanel = bottomPanel;
        this.logFilterLayout = logFilterLayout;
        this.titleLayout = titleLayout;
        this.button = button;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.contentPanel = contentPanel;
        this.recyclerView = recyclerView;
    }
}
