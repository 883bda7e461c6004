/*
 * Provides a binding for the dialog_select layout that exposes no views of its own, so callers
 * reach its content only through getRoot(). The static inflate methods create the layout without a
 * parent and return the binding.
 */
package com.e.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

public abstract class DialogSelectBinding extends ViewDataBinding {

    public DialogSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated tree is detached, so the caller must attach getRoot() to a dialog or
        // container.
        return (DialogSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select, null, false, component);
    }

}
