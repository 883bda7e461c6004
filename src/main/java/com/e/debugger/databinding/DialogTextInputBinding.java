/*
 * Holds the EditText and TextView of the dialog_text_input layout and supplies static inflate
 * methods that create its binding. Both inflate calls end in inflateInternal with no parent, so
 * the returned root is detached. The subclass maps each found view into these final fields in its
 * constructor.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

public abstract class DialogTextInputBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.TextView textView;

    public  DialogTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.textView = textView;
    }

    @NonNull
    public static DialogTextInputBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTextInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding type registered for
        // R.layout.dialog_text_input.
        return (DialogTextInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_text_input, null, false, bindingComponent);
    }
}
