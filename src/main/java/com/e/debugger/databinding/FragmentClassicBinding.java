/*
 * Abstract binding for the fragment_classic layout. It has no child view fields, so it only passes
 * its arguments on to ViewDataBinding.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding class for the fragment_classic layout.
 */
public abstract class FragmentClassicBinding extends ViewDataBinding {

    public FragmentClassicBinding(Object bindingComponent, View root, int variableCount) {
        super(bindingComponent, root, variableCount);
    }
}
