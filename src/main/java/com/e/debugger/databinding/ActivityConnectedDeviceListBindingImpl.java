/*
 * Binds an activity layout with a ConstraintLayout root that includes a title layout and an
 * empty-state layout, plus five views found by id: a RecyclerView, a FrameLayout, a LinearLayout,
 * a CheckBox and a MaterialButton. The constructor maps the tree into eight slots, gives the typed
 * slots to the base class and registers both includes as contained bindings. Dirty flags use 0x1
 * for a title change, 0x2 for an empty-layout change and 0x4 for a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding first, then on the title and the empty layout in that order.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityConnectedDeviceListBindingImpl extends ActivityConnectedDeviceListBinding  {

    /**
     * Eight slots. Both includes sit directly under slot 0 (the root): the title goes in slot 1
     * and the empty layout in slot 2.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids mapped to slots 3 through 7. Slots 0 to 2 are taken by the root and the two
     * includes.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_title", "include_layout_empty"},
            new int[] {1, 2},
            new int[] {com.app.debugger.R.layout.include_layout_title, com.app.debugger.R.layout.include_layout_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.debugger.R.id.c5, 3);
        sViewsWithIds.put(com.app.debugger.R.id.a, 4);
        sViewsWithIds.put(com.app.debugger.R.id.v2, 5);
        sViewsWithIds.put(com.app.debugger.R.id.D, 6);
        sViewsWithIds.put(com.app.debugger.R.id.d, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * A single pass over root fills the eight-element array, which the array constructor then
     * unpacks.
     */
    public ActivityConnectedDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the local observed field count, one for each include. Casts follow the base
     * parameter order: for example, bindings[4] (the FrameLayout) comes first and bindings[3] (the
     * RecyclerView) comes last.
     */
    public ActivityConnectedDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (com.e.debugger.databinding.IncludeLayoutEmptyBinding) bindings[2]
            , (com.e.debugger.databinding.IncludeLayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Both includes are registered as contained, so rebind requests they raise are routed
        // through this binding.
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.titleLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag that let mapBindings find the root is cleared after capture.
        this.rootLayout.setTag(null);
        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Overwrites the all-ones initial flag value with 0x4 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is set. Pending 0x1 or 0x2 bits are dropped, since the full rebind
                // covers them.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as one source has work: own flags, then the title, then the
            // empty layout. For example, flags 0 with only the empty layout pending still returns
            // true.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base takes the owner first, then each include receives the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title include and 1 is the empty layout. Unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.e.debugger.databinding.IncludeLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeLayoutEmpty((com.e.debugger.databinding.IncludeLayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.e.debugger.databinding.IncludeLayoutTitleBinding LayoutTitle, int fieldId) {
        // Only field id 0 counts as a change. It sets 0x1 and returns true; any other id returns
        // false with the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutEmpty(com.e.debugger.databinding.IncludeLayoutEmptyBinding LayoutEmpty, int fieldId) {
        // Same rule as the title handler, but it sets 0x2, so the two includes can be told apart
        // in the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset before the children run, so a change reported during their
            // bindings leaves a new bit set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): layoutEmpty
        flag 2 (0x4L): null
    flag mapping end*/
}
