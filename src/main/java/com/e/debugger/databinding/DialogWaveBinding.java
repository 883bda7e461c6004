/*
 * Declares the views of the dialog_wave layout, a CheckBox, two EditTexts, four MaterialSpinners
 * and the NestedScrollView root, plus static inflate methods that create its binding. Inflation
 * runs through inflateInternal with no parent, so the caller attaches the root. The subclass
 * constructor decides which mapped slot fills each field, and the root is itself one of the
 * fields.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

public abstract class DialogWaveBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.EditText firstEditText;
    @NonNull
    public final android.widget.EditText secondEditText;
    @NonNull
    public final com.e.debugger.widget.MaterialSpinner firstSpinner;
    @NonNull
    public final com.e.debugger.widget.MaterialSpinner fourthSpinner;
    @NonNull
    public final com.e.debugger.widget.MaterialSpinner secondSpinner;
    @NonNull
    public final com.e.debugger.widget.MaterialSpinner thirdSpinner;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Parameter order (first to fourth spinner) differs from the field declaration order above;
     * assignment is by name, so only the argument positions matter. Because the spinners and the
     * EditTexts share a type, swapping two same-typed arguments in the subclass call would compile
     * and silently exchange the fields.
     */
    public  DialogWaveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox, android.widget.EditText firstEditText, android.widget.EditText secondEditText, com.e.debugger.widget.MaterialSpinner firstSpinner
        , com.e.debugger.widget.MaterialSpinner secondSpinner, com.e.debugger.widget.MaterialSpinner thirdSpinner, com.e.debugger.widget.MaterialSpinner fourthSpinner, androidx.core.widget.NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.fourthSpinner = fourthSpinner;
        this.scrollView = scrollView;
    }

    @NonNull
    public static DialogWaveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWaveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding registered for
        // R.layout.dialog_wave.
        return (DialogWaveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wave, null, false, bindingComponent);
    }
}
