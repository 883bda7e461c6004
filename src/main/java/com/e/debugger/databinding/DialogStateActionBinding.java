/*
 * Declares the two HexEditText views of the dialog_state_action layout as public fields and offers
 * static inflate methods that build its binding. The concrete instance comes from the binding
 * component through inflateInternal, and the subclass constructor decides which mapped view fills
 * each field.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

public abstract class DialogStateActionBinding extends ViewDataBinding {
    @NonNull
    public final com.e.debugger.widget.HexEditText firstHexEditText;
    @NonNull
    public final com.e.debugger.widget.HexEditText secondHexEditText;

    public  DialogStateActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.e.debugger.widget.HexEditText firstHexEditText, com.e.debugger.widget.HexEditText secondHexEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstHexEditText = firstHexEditText;
        this.secondHexEditText = secondHexEditText;
    }

    @NonNull
    public static DialogStateActionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogStateActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false returns a detached root, which the caller must add to a
        // container itself.
        return (DialogStateActionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_state_action, null, false, bindingComponent);
    }
}
