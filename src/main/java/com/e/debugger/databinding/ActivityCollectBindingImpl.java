/*
 * Binds an activity layout whose root LinearLayout holds one included title layout and three views
 * found by id: a CommonTabLayout, a plain View and a ViewPager2. Construction maps the inflated
 * tree into a five-slot array, passes the typed slots to the base class, then marks everything
 * dirty. A long of dirty flags tracks pending work: 0x1 when the title binding reports a change
 * and 0x2 for a full invalidation. executeBindings clears the flags and runs the title binding's
 * own pending work, so this binding and its include are refreshed together.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCollectBindingImpl extends ActivityCollectBinding  {

    /**
     * Slot plan for mapBindings: five slots in all, with the title layout included under slot 0
     * (the root) stored in slot 1.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id to its slot, 2 through 4, so mapBindings can place those views
     * while walking the tree.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_title"},
            new int[] {1},
            new int[] {com.app.debugger.R.layout.include_layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.debugger.R.id.H5, 2);
        sViewsWithIds.put(com.app.debugger.R.id.f8, 3);
        sViewsWithIds.put(com.app.debugger.R.id.j8, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Walks root once to fill a five-element array of views and included bindings, then hands it
     * to the array constructor.
     */
    public ActivityCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root, 1 the title binding and 2 to 4 the views mapped by id. They reach the
     * base in its parameter order, not slot order. The 1 is the number of local observed fields,
     * one for the title include.
     */
    public ActivityCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.e.debugger.databinding.IncludeLayoutTitleBinding) bindings[1]
            , (com.flyco.tablayout.CommonTabLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Registers the title binding as contained by this one, so rebind requests from the title
        // are routed through this binding.
        setContainedBinding(this.titleLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag mapBindings used to find the root is cleared once the view has been captured.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set and any pending 0x1 bit is dropped,
                // because a full rebind already covers the title change.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock first. If they are 0, the title binding is still
            // asked, so flags of 0 with a pending title change still return true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to the base first and is then forwarded, so the included title binding
        // observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title include. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.e.debugger.databinding.IncludeLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.e.debugger.databinding.IncludeLayoutTitleBinding LayoutTitle, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Other field ids leave the flags alone and
        // return false.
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
        synchronized(this) {
            // The flags are cleared under the lock before the child runs, so a change reported
            // while the title binds sets a fresh bit and is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
