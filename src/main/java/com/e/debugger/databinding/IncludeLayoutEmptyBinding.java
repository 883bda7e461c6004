/*
 * Abstract binding for the include_layout_empty layout. It holds the layout's root
 * ConstraintLayout and a TextView as final fields. FragmentBluetoothCollectBinding reaches it
 * through its includeLayoutEmpty field.
 */
package com.e.debugger.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding class for the include_layout_empty layout.
 */
public abstract class IncludeLayoutEmptyBinding extends ViewDataBinding {

    /**
     * Only stores the two references after the base constructor.
     */
    public IncludeLayoutEmptyBinding(Object bindingComponent, View root, int variableCount, ConstraintLayout rootLayout, TextView textView) {
        super(bindingComponent, root, variableCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView textView;
}
