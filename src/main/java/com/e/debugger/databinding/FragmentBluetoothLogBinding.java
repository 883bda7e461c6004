/*
 * Abstract binding for the fragment_bluetooth_log layout. It holds a ConstraintLayout, a ListView
 * and a FrameLayout, plus two included-layout bindings for the encode and top-receive sections.
 * The static inflate overloads build it from a LayoutInflater without a parent. Subclasses resolve
 * all five children from the view tree and then pass them to the constructor.
 */
package com.e.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

/**
 * Binding class for the fragment_bluetooth_log layout.
 */
public abstract class FragmentBluetoothLogBinding extends ViewDataBinding {

    /** Static LayoutInflater helper for this binding. */
    public static FragmentBluetoothLogBinding inflate(LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Static LayoutInflater helper for this binding. */
    public static FragmentBluetoothLogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Not attached to any parent, so the caller must place the returned root itself.
        return (FragmentBluetoothLogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth_log, null, false, bindingComponent);
    }

    /**
     * Only stores the five references; the subclass picks the bindings slot for each one.
     */
    public FragmentBluetoothLogBinding(Object bindingComponent, View root, int variableCount, ConstraintLayout constraintLayout, LayoutEncodeBinding layoutEncode, ListView listView, FrameLayout frameLayout, LayoutTopReceiveBinding layoutTopReceive) {
        super(bindingComponent, root, variableCount);
        this.constraintLayout = constraintLayout;
        this.layoutEncode = layoutEncode;
        this.listView = listView;
        this.frameLayout = frameLayout;
        this.layoutTopReceive = layoutTopReceive;
    }

    /**
     * The subclass fills this from slot 0, the layout's root view.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * Binding object for the layout_encode layout.
     */
    public final LayoutEncodeBinding layoutEncode;
    public final android.widget.ListView listView;
    public final android.widget.FrameLayout frameLayout;
    /**
     * Binding for the top-receive section, taken from slot 2 in the subclass.
     */
    public final LayoutTopReceiveBinding layoutTopReceive;
}
