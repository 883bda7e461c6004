/*
 * Fills DialogWaveBinding's eight fields from eight mapped slots and keeps one dirty bit for
 * rebind scheduling. Unlike the other dialogs, the root NestedScrollView is one of the parent's
 * fields, so no separate root view is kept here. The constructor casts each slot, clears the root
 * tag, records this binding on the root and invalidates; executeBindings then just clears the
 * flag, as nothing is bound.
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

public class DialogWaveBindingImpl extends DialogWaveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // C0 in slot 1 becomes secondEditText and B0 in slot 2 firstEditText; j in slot 3 is the
        // checkBox; Z3, a4, b4 and c4 in slots 4 to 7 become the first to fourth spinner, while
        // slot 0 is the root.
        sViewsWithIds.put(R.id.C0, 1);
        sViewsWithIds.put(R.id.B0, 2);
        sViewsWithIds.put(R.id.j, 3);
        sViewsWithIds.put(R.id.Z3, 4);
        sViewsWithIds.put(R.id.a4, 5);
        sViewsWithIds.put(R.id.b4, 6);
        sViewsWithIds.put(R.id.c4, 7);
    }

    public DialogWaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DialogWaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.e.debugger.widget.MaterialSpinner) bindings[4]
            , (com.e.debugger.widget.MaterialSpinner) bindings[5]
            , (com.e.debugger.widget.MaterialSpinner) bindings[6]
            , (com.e.debugger.widget.MaterialSpinner) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
        );
        // The root is the NestedScrollView passed as scrollView, so its tag is cleared through
        // that field before setRootTag stores this binding on it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
