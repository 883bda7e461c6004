/*
 * Maps a three-slot layout into typed views, with the root in slot 0, the included title binding
 * in slot 1 and the RecyclerView in slot 2, and keeps the title binding in step with this one.
 * mDirtyFlags gains 0x1 when the title binding reports a whole-object change and is set to 0x2 by
 * invalidateAll. executeBindings clears the flags and then runs the title binding's pending work;
 * no view of its own receives values.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.debugger.R;

public class ActivityHelperBindingImpl extends ActivityHelperBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    static {
        // Three slots in total; the title include sits inside the root at slot 0, and its binding
        // fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"include_layout_title"}
                , new int[]{1}
                , new int[]{R.layout.include_layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The one id-mapped view goes to slot 2 and is cast to RecyclerView in the constructor.
        sViewsWithIds.put(R.id.j5, 2);
    }

    public ActivityHelperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityHelperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because titleLayout is local field 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (com.e.debugger.databinding.IncludeLayoutTitleBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // Lets a rebind requested by the title binding be handled through this binding.
        this.setContainedBinding(this.titleLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any per-child bit with the full-rebind bit; the title binding is
            // invalidated separately just below.
            mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or the title binding has work pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.e.debugger.databinding.IncludeLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.e.debugger.databinding.IncludeLayoutTitleBinding TitleLayout, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags before the child runs, so a change reported during its bind keeps its
        // bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
