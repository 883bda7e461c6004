/*
 * Binds an activity layout whose ConstraintLayout root includes a title layout and an empty-state
 * layout, and has a RecyclerView and a FrameLayout found by id. The constructor maps five slots: 0
 * root, 1 title, 2 empty, 3 and 4 the id-mapped views. It passes them to the base and registers
 * the includes as contained. Dirty flags use 0x1 for a title change, 0x2 for an empty-layout
 * change and 0x4 for a full invalidation. executeBindings clears them and then runs the title
 * binding and the empty binding, in that order.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCustomerUiListBindingImpl extends ActivityCustomerUiListBinding  {

    /**
     * Five slots. Both includes are direct children of slot 0: the title in slot 1 and the empty
     * layout in slot 2.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The two listed ids land in slots 3 and 4, after the root and the includes.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_title", "include_layout_empty"},
            new int[] {1, 2},
            new int[] {com.app.debugger.R.layout.include_layout_title, com.app.debugger.R.layout.include_layout_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.debugger.R.id.u5, 3);
        sViewsWithIds.put(com.app.debugger.R.id.a, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Walks root once to build the five-element array used by the array constructor.
     */
    public ActivityCustomerUiListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 counts the local observed fields, one per include. Slots are cast in base parameter
     * order: bindings[4] (FrameLayout) first, then the empty binding, the title binding, and
     * bindings[3] (RecyclerView).
     */
    public ActivityCustomerUiListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (com.e.debugger.databinding.IncludeLayoutEmptyBinding) bindings[2]
            , (com.e.debugger.databinding.IncludeLayoutTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registering both includes as contained routes their rebind requests through this
        // binding.
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.titleLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The lookup tag mapBindings used on the root is cleared after capture.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from the view.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x4, since field initializers have already
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit. Per-include bits are dropped because a full
                // rebind includes them.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Short-circuits in order: own flags, title, then empty layout. The result is false
            // only when all three have nothing pending.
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
        // The base records the owner, then each include is given the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 maps to the title include and 1 to the empty layout. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.e.debugger.databinding.IncludeLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeLayoutEmpty((com.e.debugger.databinding.IncludeLayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.e.debugger.databinding.IncludeLayoutTitleBinding LayoutTitle, int fieldId) {
        // Only field id 0 sets 0x1 and returns true. Other ids change nothing and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.e.debugger.databinding.IncludeLayoutEmptyBinding LayoutEmpty, int fieldId) {
        // Mirrors the title handler but sets 0x2, keeping the two includes distinct in the flags.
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
            // Clearing happens under the lock before the children bind, so a change reported
            // during that work sets a new bit instead of being wiped.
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
