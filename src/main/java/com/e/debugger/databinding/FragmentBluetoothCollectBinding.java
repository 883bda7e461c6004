/*
 * Abstract view holder for the fragment_bluetooth_collect layout. It exposes an included
 * empty-state binding, a RecyclerView and a SwipeRefreshLayout as final fields. Callers build it
 * through the static inflate overloads, which inflate the layout with no parent and cast the
 * result to this type.
 */
package com.e.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.debugger.R;

/**
 * Binding class for the fragment_bluetooth_collect layout.
 */
public abstract class FragmentBluetoothCollectBinding extends ViewDataBinding {

    /** Static LayoutInflater helper for this binding. */
    public static FragmentBluetoothCollectBinding inflate(LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, so this matches calling the
        // two-argument form with that default.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Static LayoutInflater helper for this binding. */
    public static FragmentBluetoothCollectBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the caller must add the
        // returned root to a container itself.
        return (FragmentBluetoothCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth_collect, null, false, bindingComponent);
    }

    /**
     * Only stores the three child references; the subclass decides which slot of its bindings
     * array each comes from.
     */
    public FragmentBluetoothCollectBinding(Object bindingComponent, View root, int variableCount, IncludeLayoutEmptyBinding includeLayoutEmpty, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, variableCount);
        this.includeLayoutEmpty = includeLayoutEmpty;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Binding object for the include_layout_empty layout.
     */
    public final IncludeLayoutEmptyBinding includeLayoutEmpty;

    /**
     * Filled by the subclass from slot 3, the view with id collect_recycler_view.
     */
    public final RecyclerView recyclerView;
    
    /**
     * 下拉刷新.
     * */
    public final SwipeRefreshLayout swipeRefreshLayout;
}
