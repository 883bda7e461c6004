/*
 * Holds the views of the dialog_rocker layout as fourteen final fields: nine HexEditText fields,
 * four EditText fields and the NestedScrollView. The constructor stores them in the order given,
 * so a subclass decides which found view lands in which field. The static inflate methods create
 * the layout and return it cast to this type.
 */
package com.e.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

public abstract class DialogRockerBinding extends ViewDataBinding {
    @NonNull
    public final com.e.debugger.widget.HexEditText hexField1;
    @NonNull
    public final com.e.debugger.widget.HexEditText hexField2;
    @NonNull
    public final com.e.debugger.widget.HexEditText hexField3;
    @NonNull
    public final com.e.debugger.widget.HexEditText hexField4;
    @NonNull
    public final com.e.debugger.widget.HexEditText hexField5;
    @NonNull
    public final com.e.debugger.widget.HexEditText hexField6;
    @NonNull
    public final com.e.debugger.widget.HexEditText hexField7;
    @NonNull
    public final com.e.debugger.widget.HexEditText hexField8;
    @NonNull
    public final com.e.debugger.widget.HexEditText hexField9;
    @NonNull
    public final EditText editField1;
    @NonNull
    public final EditText editField2;
    @NonNull
    public final EditText editField3;
    @NonNull
    public final EditText editField4;
    /**
     * This is the root of the inflated layout: DialogRockerBindingImpl fills it from slot 0, the
     * root entry of the bindings array.
     */
    @NonNull
    public final NestedScrollView scrollView;

    public DialogRockerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.e.debugger.widget.HexEditText hexField1
        , com.e.debugger.widget.HexEditText hexField2
        , com.e.debugger.widget.HexEditText hexField3
        , com.e.debugger.widget.HexEditText hexField4
        , com.e.debugger.widget.HexEditText hexField5
        , com.e.debugger.widget.HexEditText hexField6
        , com.e.debugger.widget.HexEditText hexField7
        , com.e.debugger.widget.HexEditText hexField8
        , com.e.debugger.widget.HexEditText hexField9
        , EditText editField1
        , EditText editField2
        , EditText editField3
        , EditText editField4
        , NestedScrollView scrollView
    ) {
        // Base initialisation runs first; the fields below are final, so each is assigned exactly
        // once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.hexField1 = hexField1;
        this.hexField2 = hexField2;
        this.hexField3 = hexField3;
        this.hexField4 = hexField4;
        this.hexField5 = hexField5;
        this.hexField6 = hexField6;
        this.hexField7 = hexField7;
        this.hexField8 = hexField8;
        this.hexField9 = hexField9;
        this.editField1 = editField1;
        this.editField2 = editField2;
        this.editField3 = editField3;
        this.editField4 = editField4;
        this.scrollView = scrollView;
    }

    @NonNull
    public static DialogRockerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent taken from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates dialog_rocker with a null parent and attachToParent false, which yields an
        // unattached root; the caller must place getRoot() into a dialog or container.
        return (DialogRockerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rocker, null, false, component);
    }

}
