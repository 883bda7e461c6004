/*
 * Maps an eleven-slot layout into typed views and keeps three included bindings (title, empty and
 * log filter) in step with this one. The constructor casts each slot, registers the three includes
 * as contained and schedules the first bind through invalidateAll. Each include has its own dirty
 * bit, set by onFieldChange for a whole-object change, and a fourth bit stands for a full rebind.
 * executeBindings clears all bits and runs the three included bindings in turn; no view of this
 * layout gets values set directly.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.debugger.R;

public class ActivityLogListBindingImpl extends ActivityLogListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    static {
        // 11 slots: 0 is the root, 1 the bottom panel, 2 to 4 the included bindings, and 5 to 10
        // the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Two includes sit inside the root: the title binding goes to slot 2 and the empty
        // layout's binding to slot 3.
        sIncludes.setIncludes(0
                , new String[]{"include_layout_title", "include_layout_empty"}
                , new int[]{2, 3}
                , new int[]{R.layout.include_layout_title, R.layout.include_layout_empty});
        // The log filter include sits inside slot 1, which becomes bottomPanel, and its binding
        // goes to slot 4.
        sIncludes.setIncludes(1
                , new String[]{"include_layout_log_filter"}
                , new int[]{4}
                , new int[]{R.layout.include_layout_log_filter});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids get slots 5 to 10. For example, slot 9 reaches the constructor as bindings[9] and is
        // cast to CheckBox.
        sViewsWithIds.put(R.id.m5, 5);
        sViewsWithIds.put(R.id.a, 6);
        sViewsWithIds.put(R.id.S, 7);
        sViewsWithIds.put(R.id.v2, 8);
        sViewsWithIds.put(R.id.D, 9);
        sViewsWithIds.put(R.id.d, 10);
    }

    public ActivityLogListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityLogListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per include, numbered as in onFieldChange: 0 log filter, 1
        // title, 2 empty. Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (android.widget.CheckBox) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.e.debugger.databinding.IncludeLayoutEmptyBinding) bindings[3]
                , (com.e.debugger.databinding.IncludeLayoutLogFilterBinding) bindings[4]
                , (com.e.debugger.databinding.IncludeLayoutTitleBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.setContainedBinding(this.emptyLayout);
        this.setContainedBinding(this.logFilterLayout);
        this.setContainedBinding(this.titleLayout);
        // Slot 1 has no entry in the id map, so mapBindings found it by its tag; that tag is
        // cleared once mapped, as the root's is.
        this.bottomPanel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit; assigning it drops any per-include bits, since each
            // include is invalidated directly below.
            mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        emptyLayout.invalidateAll();
        logFilterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or any of the three includes has work pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (logFilterLayout.hasPendingBindings()) {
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
        emptyLayout.setLifecycleOwner(lifecycleOwner);
        logFilterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field numbering differs from the invalidate and execute order, which is title,
        // empty, log filter.
        switch (localFieldId) {
            case 0 :
                return onChangeLogFilterLayout((com.e.debugger.databinding.IncludeLayoutLogFilterBinding) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.e.debugger.databinding.IncludeLayoutTitleBinding) object, fieldId);
            case 2 :
                return onChangeEmptyLayout((com.e.debugger.databinding.IncludeLayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three helpers sets only its own bit, and only for fieldId 0; other ids return
     * false and trigger nothing.
     */
    public final boolean onChangeLogFilterLayout(com.e.debugger.databinding.IncludeLayoutLogFilterBinding LogFilterLayout, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.e.debugger.databinding.IncludeLayoutTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.e.debugger.databinding.IncludeLayoutEmptyBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags before the includes run, so a change they report mid-bind keeps its bit
        // for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(emptyLayout);
        executeBindingsOn(logFilterLayout);
    }
    /* flag mapping
        flag 0 (0x1L): logFilterLayout
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): emptyLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
