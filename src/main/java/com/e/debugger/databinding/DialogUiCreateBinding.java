/*
 * Declares the EditText and two RadioButtons of the dialog_ui_create layout and static inflate
 * methods that create its binding. Inflation goes through inflateInternal with no parent and no
 * attachment, and the concrete subclass chooses which mapped view fills each final field.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

public abstract class DialogUiCreateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.RadioButton firstRadioButton;
    @NonNull
    public final android.widget.RadioButton secondRadioButton;

    public  DialogUiCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText, android.widget.RadioButton firstRadioButton, android.widget.RadioButton secondRadioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
    }

    @NonNull
    public static DialogUiCreateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes DataBindingUtil's default component on, so callers without a component of their
        // own get the same behaviour as other bindings.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUiCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogUiCreateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ui_create, null, false, bindingComponent);
    }
}
