/*
 * Fills DialogRockerBinding from an inflated dialog_rocker tree. Thirteen ids get slots 1 through
 * 13, and mapBindings collects them, with the root at slot 0, into a fourteen-entry array. The
 * constructor casts each slot to HexEditText, EditText or NestedScrollView in the superclass
 * parameter order. There is no separate root field here: the root is the scrollView field itself.
 * Without expressions, the rebind cycle only sets and clears mDirtyFlags.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.debugger.R;

public class DialogRockerBindingImpl extends DialogRockerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its index in the bindings array; ids not listed here are
        // not captured.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_rocker_et_maxx, 1);
        sViewsWithIds.put(R.id.dialog_rocker_et_maxy, 2);
        sViewsWithIds.put(R.id.dialog_rocker_et_fullx, 3);
        sViewsWithIds.put(R.id.dialog_rocker_et_fully, 4);
        sViewsWithIds.put(R.id.dialog_rocker_et_resx, 5);
        sViewsWithIds.put(R.id.dialog_rocker_et_resy, 6);
        sViewsWithIds.put(R.id.dialog_rocker_et_time, 7);
        sViewsWithIds.put(R.id.dialog_rocker_et_channel, 8);
        sViewsWithIds.put(R.id.dialog_rocker_et_data, 9);
        sViewsWithIds.put(R.id.dialog_rocker_et_xres1, 10);
        sViewsWithIds.put(R.id.dialog_et_yres1, 11);
        sViewsWithIds.put(R.id.dialog_rocker_et_width1, 12);
        sViewsWithIds.put(R.id.dialog_rocker_et_height1, 13);
    }

    public DialogRockerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DialogRockerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping is positional, traced: hexField1 is slot 10 (dialog_rocker_et_xres1),
        // hexField6 slot 8 (channel), hexField8 slot 7 (time), editField3 slot 4 (fully) and
        // scrollView slot 0, the root. Moving an id to another slot requires updating the matching
        // cast.
        super(bindingComponent, root, 0
            , (com.e.debugger.widget.HexEditText) bindings[10]
            , (com.e.debugger.widget.HexEditText) bindings[5]
            , (com.e.debugger.widget.HexEditText) bindings[12]
            , (com.e.debugger.widget.HexEditText) bindings[11]
            , (com.e.debugger.widget.HexEditText) bindings[13]
            , (com.e.debugger.widget.HexEditText) bindings[8]
            , (com.e.debugger.widget.HexEditText) bindings[9]
            , (com.e.debugger.widget.HexEditText) bindings[7]
            , (com.e.debugger.widget.HexEditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // The root is reached through scrollView because slot 0 was passed to the superclass; its
        // tag is cleared before setRootTag marks it with this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
