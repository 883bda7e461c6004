/*
 * Fills DialogRoundButtonBinding from an inflated dialog_round_button tree. The ids h_view, v_view
 * and touch_view get slots 1 to 3, and mapBindings fills a four-entry array with the root
 * LinearLayout at slot 0. The constructor passes the casts positionally to the superclass. With no
 * expressions, only mDirtyFlags changes during a rebind.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.debugger.R;

public class DialogRoundButtonBindingImpl extends DialogRoundButtonBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.h_view, 1);
        sViewsWithIds.put(R.id.v_view, 2);
        sViewsWithIds.put(R.id.touch_view, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogRoundButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogRoundButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: firstHexEditText is slot 2 (v_view), editText slot 1 (h_view) and
        // secondHexEditText slot 3 (touch_view). A view whose class is not the cast type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.e.debugger.widget.HexEditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.e.debugger.widget.HexEditText) bindings[3]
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is pushed to the views, so clearing the flag is the whole rebind; afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
