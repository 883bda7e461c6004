/*
 * Declares the views a binding for this layout exposes: a root ConstraintLayout, a FrameLayout, an
 * ImageView and the included title binding, each stored once from the constructor. The subclass
 * passes them by position. The parameter order here must therefore match the order of the cast
 * slots in its super call.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLogFullScreenBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;

    public ActivityLogFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView imageView
        , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.titleLayout = titleLayout;
    }
}
