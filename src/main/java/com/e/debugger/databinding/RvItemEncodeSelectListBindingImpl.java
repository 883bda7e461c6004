/*
 * Sets up the encode-select row binding with no data variable: the constructor maps three views,
 * clears the root's tag and calls invalidateAll, and executeBindings only zeroes the dirty bit
 * since there is nothing to bind. hasPendingBindings stays true from invalidateAll until that pass
 * runs.
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

public class RvItemEncodeSelectListBindingImpl extends RvItemEncodeSelectListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // titleView and dividerView are found by id into slots 1 and 2; slot 0 is the tagged
        // FrameLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.x6, 1);
        sViewsWithIds.put(R.id.c8, 2);
    }
    @NonNull
    public final FrameLayout frameRoot;

    // 0x1: full rebind
    public long dirtyFlags = -1L;
    public RvItemEncodeSelectListBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    public RvItemEncodeSelectListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; it only records that a pass is due.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No id is matched and nothing is stored, yet the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only resets the bit under the lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
