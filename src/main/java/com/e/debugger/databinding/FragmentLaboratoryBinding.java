/*
 * Abstract binding for the fragment_laboratory layout. It exposes a FrameLayout, the included
 * title layout's binding and a RecyclerView as final fields. Its static inflate overloads inflate
 * the layout with no parent and cast the result to this type.
 */
package com.e.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.debugger.R;

/**
 * Binding class for the fragment_laboratory layout.
 */
public abstract class FragmentLaboratoryBinding extends ViewDataBinding {

    /** Static LayoutInflater helper for this binding. */
    public static FragmentLaboratoryBinding inflate(LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Static LayoutInflater helper for this binding. */
    public static FragmentLaboratoryBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The caller must attach the returned root, since inflation here uses no parent.
        return (FragmentLaboratoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_laboratory, null, false, bindingComponent);
    }

    /**
     * The subclass passes the FrameLayout from slot 3 first, so the argument order differs from
     * the slot order.
     */
    public FragmentLaboratoryBinding(Object bindingComponent, View root, int variableCount, FrameLayout frameLayout, IncludeLayoutTitleBinding includeLayoutTitle, RecyclerView recyclerView) {
        super(bindingComponent, root, variableCount);
        this.frameLayout = frameLayout;
        this.includeLayoutTitle = includeLayoutTitle;
        this.recyclerView = recyclerView;
    }

    /**
     * Slot 3 in the subclass, the view with id frame_container.
     */
    public final android.widget.FrameLayout frameLayout;
    /**
     * Binding object for the include_layout_title layout.
     */
    public final IncludeLayoutTitleBinding includeLayoutTitle;
    /**
     * Slot 2 in the subclass, the view with id laboratory_recycler_view.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
