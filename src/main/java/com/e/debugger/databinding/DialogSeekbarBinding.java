/*
 * Declares the typed holder for the dialog_seekbar layout: two HexEditText fields, hexValueText
 * and hexStepText, and two EditText fields, each final and set once by the constructor. Static
 * inflate methods create the layout and return this binding.
 */
package com.e.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

public abstract class DialogSeekbarBinding extends ViewDataBinding {
    @NonNull
    public final com.e.debugger.widget.HexEditText hexValueText;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final com.e.debugger.widget.HexEditText hexStepText;

    public DialogSeekbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.e.debugger.widget.HexEditText hexValueText
        , EditText firstEditText
        , EditText secondEditText
        , com.e.debugger.widget.HexEditText hexStepText
    ) {
        // _localFieldCount passes straight to ViewDataBinding; the implementation in this package
        // supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.hexValueText = hexValueText;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.hexStepText = hexStepText;
    }

    @NonNull
    public static DialogSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates dialog_seekbar detached: the root is not added to any parent, so the caller
        // places getRoot() where it is shown.
        return (DialogSeekbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seekbar, null, false, component);
    }

}
