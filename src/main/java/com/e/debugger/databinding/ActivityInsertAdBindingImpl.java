/*
 * Maps a ten-slot layout with no includes into typed views: the root in slot 0 and nine id-mapped
 * views in slots 1 to 9, all passed by position to the base constructor. No fields are observed
 * and no values are bound. The dirty flags therefore only record that a first bind was requested,
 * and executeBindings just clears them.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.debugger.R;

public class ActivityInsertAdBindingImpl extends ActivityInsertAdBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets the next slot, 1 through 9. For example, the id at slot 3 becomes the
        // CardView argument.
        sViewsWithIds.put(R.id.q1, 1);
        sViewsWithIds.put(R.id.c2, 2);
        sViewsWithIds.put(R.id.e0, 3);
        sViewsWithIds.put(R.id.F1, 4);
        sViewsWithIds.put(R.id.l1, 5);
        sViewsWithIds.put(R.id.p1, 6);
        sViewsWithIds.put(R.id.y6, 7);
        sViewsWithIds.put(R.id.C3, 8);
        sViewsWithIds.put(R.id.x7, 9);
    }

    public ActivityInsertAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityInsertAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Slot 0, the root, goes straight in as rootLayout rather than into a
        // separate field.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single flag bit 0x1; requestRebind schedules executeBindings, which resets it to 0.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
