/*
 * Abstract binding for the fragment_service layout. It exposes the included retry layout's
 * binding, a LinearLayout and a NestedScrollView as final fields. Its static inflate overloads
 * inflate the layout with no parent and cast the result to this type.
 */
package com.e.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

/**
 * Binding class for the fragment_service layout.
 */
public abstract class FragmentServiceBinding extends ViewDataBinding {

    /** Static LayoutInflater helper for this binding. */
    public static FragmentServiceBinding inflate(LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Static LayoutInflater helper for this binding. */
    public static FragmentServiceBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The caller must attach the returned root, since inflation here uses no parent.
        return (FragmentServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_service, null, false, bindingComponent);
    }

    /**
     * Only stores the three references; the subclass picks the bindings slot for each one.
     */
    public FragmentServiceBinding(Object bindingComponent, View root, int variableCount, IncludeLayoutRetryBinding includeLayoutRetry, LinearLayout linearLayout, NestedScrollView nestedScrollView) {
        super(bindingComponent, root, variableCount);
        this.includeLayoutRetry = includeLayoutRetry;
        this.linearLayout = linearLayout;
        this.nestedScrollView = nestedScrollView;
    }

    /**
     * Binding object for the include_layout_retry layout.
     */
    public final IncludeLayoutRetryBinding includeLayoutRetry;
    /**
     * Slot 3 in the subclass, the view with id service_container.
     */
    public final android.widget.LinearLayout linearLayout;
    /**
     * Slot 2 in the subclass, the view with id nested_scroll_view.
     */
    public final androidx.core.widget.NestedScrollView nestedScrollView;
}
