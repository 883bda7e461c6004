/*
 * Fills DialogSeekbarBinding from an inflated dialog_seekbar tree. Four ids take slots 1 to 4, and
 * mapBindings builds a five-entry array from the root LinearLayout. The constructor passes the
 * casts to the superclass in its parameter order. The layout binds no expressions, so
 * invalidateAll, hasPendingBindings and executeBindings only handle mDirtyFlags.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.debugger.R;

public class DialogSeekbarBindingImpl extends DialogSeekbarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seek_bar_layout_hex_value, 1);
        sViewsWithIds.put(R.id.seek_bar_layout_hex_step, 2);
        sViewsWithIds.put(R.id.seek_bar_layout_first_edit_text, 3);
        sViewsWithIds.put(R.id.seek_bar_layout_second_edit_text, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogSeekbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five entries: the root at slot 0 plus the four mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogSeekbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // hexValueText comes from slot 1 (seek_bar_layout_hex_value) and hexStepText from slot 2
        // (seek_bar_layout_hex_step); the two EditText arguments are slots 4 and 3, in that order.
        super(bindingComponent, root, 0
            , (com.e.debugger.widget.HexEditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.e.debugger.widget.HexEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Every variable id is accepted and its value ignored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because the binding registers no observables.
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
