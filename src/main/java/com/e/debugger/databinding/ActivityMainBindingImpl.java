/*
 * Fills the fields of ActivityMainBinding from a 15-slot array. Views inside the layout are found
 * either by binding tag or, for four of them, by view id through sViewsWithIds. The binding has no
 * includes, variables or observed fields, so its dirty state is one bit, which invalidateAll sets
 * and executeBindings clears without touching any view.
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.BR;
import com.app.debugger.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four view ids to slots 3, 6, 9 and 12, which the constructor casts to the
        // LinearLayouts passed as bleTab, classicTab, laboratoryTab and meTab.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.h2, 3);
        sViewsWithIds.put(R.id.n2, 6);
        sViewsWithIds.put(R.id.S2, 9);
        sViewsWithIds.put(R.id.e3, 12);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 15 slots: slot 0 for the root and slots 1 to 14 for the fourteen superclass
        // fields, in constructor order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange can only
        // return false.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag clearing below skips the four tab layouts, since they were found by id, not by
        // tag.
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        this.feedbackButton.setTag(null);
        this.ivBle.setTag(null);
        this.tvBle.setTag(null);
        this.ivClassic.setTag(null);
        this.tvClassic.setTag(null);
        this.ivLaboratory.setTag(null);
        this.tvLaboratory.setTag(null);
        this.ivMe.setTag(null);
        this.tvMe.setTag(null);
        // Attaches this binding to the root view so a later bind call on that view can reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result depends only on this binding's own flag, because there are no nested
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Declares no variables, so any variableId returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, so no change notification can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only resets the flag; this layout has no bound expressions, so a pass changes no view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
