/*
 * Declares the typed holder for the dialog_button layout: a HexEditText and an EditText fixed at
 * construction, plus static inflate methods that create the layout and return the matching
 * binding.
 */
package com.e.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

public abstract class DialogButtonBinding extends ViewDataBinding {
    @NonNull
    public final com.e.debugger.widget.HexEditText hexEditText;
    @NonNull
    public final EditText editText;

    public DialogButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.e.debugger.widget.HexEditText hexEditText
        , EditText editText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hexEditText = hexEditText;
        this.editText = editText;
    }

    @NonNull
    public static DialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false returns a detached root, so the caller must add
        // getRoot() to a container or dialog itself.
        return (DialogButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_button, null, false, component);
    }

}
