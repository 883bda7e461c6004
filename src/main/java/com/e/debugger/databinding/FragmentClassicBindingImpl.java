/*
 * Concrete binding for fragment_classic, whose bindings array holds only the root
 * ConstraintLayout. It has no includes, id-tagged views or variables. Its single dirty bit only
 * records that a full rebind was asked for, and executing bindings just clears that bit.
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentClassicBindingImpl extends FragmentClassicBinding {

    /** Included layouts list. */
    public static final IncludedLayouts includedLayouts = null;
    /** Maps view ids to their index in the bindings array. */
    public static final SparseIntArray viewIds = null;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentClassicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot with null include and id tables, so mapBindings finds only the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    public FragmentClassicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange reporting no change for any id.
        super(bindingComponent, root, 0
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to place it in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1 alone, so hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        super.requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0x1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
