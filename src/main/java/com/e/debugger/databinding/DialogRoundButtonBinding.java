/*
 * Declares the typed holder for the dialog_round_button layout: two HexEditText fields and one
 * EditText, all set once by the constructor. Static inflate methods build the layout and return
 * this binding.
 */
package com.e.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

public abstract class DialogRoundButtonBinding extends ViewDataBinding {
    @NonNull
    public final com.e.debugger.widget.HexEditText firstHexEditText;
    @NonNull
    public final EditText editText;
    @NonNull
    public final com.e.debugger.widget.HexEditText secondHexEditText;

    public DialogRoundButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.e.debugger.widget.HexEditText firstHexEditText
        , EditText editText
        , com.e.debugger.widget.HexEditText secondHexEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstHexEditText = firstHexEditText;
        this.editText = editText;
        this.secondHexEditText = secondHexEditText;
    }

    @NonNull
    public static DialogRoundButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form supplies DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRoundButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflation is detached (null parent, attachToParent false), so the caller attaches
        // getRoot() itself; the cast relies on the layout resolving to a DialogRoundButtonBinding
        // subclass.
        return (DialogRoundButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_round_button, null, false, component);
    }

}
