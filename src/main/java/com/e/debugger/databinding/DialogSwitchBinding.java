/*
 * Exposes the two HexEditText views of the dialog_switch layout and static inflate methods that
 * create its binding. The no-component inflate defers to the component-taking one, and the cast
 * holds because inflateInternal builds the binding registered for that layout. The concrete
 * subclass picks which mapped view fills each field.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

public abstract class DialogSwitchBinding extends ViewDataBinding {
    @NonNull
    public final com.e.debugger.widget.HexEditText firstHexEditText;
    @NonNull
    public final com.e.debugger.widget.HexEditText secondHexEditText;

    public  DialogSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.e.debugger.widget.HexEditText firstHexEditText, com.e.debugger.widget.HexEditText secondHexEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstHexEditText = firstHexEditText;
        this.secondHexEditText = secondHexEditText;
    }

    @NonNull
    public static DialogSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component set on DataBindingUtil, which is null when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogSwitchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_switch, null, false, bindingComponent);
    }
}
