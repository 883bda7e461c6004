/*
 * Binds an activity layout with two tagged container views: a LinearLayout root (slot 0) holding
 * the included title (slot 2), and a ConstraintLayout (slot 1) holding the included empty layout
 * (slot 3) and a RecyclerView found by id (slot 4). The constructor maps these five slots, passes
 * three of them to the base, keeps both containers itself and registers the includes as contained.
 * Dirty flags use 0x1 for a title change, 0x2 for an empty-layout change and 0x4 for a full
 * invalidation. Each lifecycle step acts on this binding, then the title, then the empty layout.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFeedbackListBindingImpl extends ActivityFeedbackListBinding  {

    /**
     * Five slots. Unlike a single include list, each include here has its own parent: the title
     * sits under slot 0 and goes in slot 2, and the empty layout sits under slot 1 and goes in
     * slot 3.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_title"},
            new int[] {2},
            new int[] {com.app.debugger.R.layout.include_layout_title});
        // The first argument, 1, names the ConstraintLayout slot as the parent of this include.
        sIncludes.setIncludes(1, 
            new String[] {"include_layout_empty"},
            new int[] {3},
            new int[] {com.app.debugger.R.layout.include_layout_empty});
        // Only the RecyclerView is found by id, in slot 4. Slots 0 and 1 are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.debugger.R.id.i5, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    /**
     * A single walk of root fills the five-element array unpacked by the array constructor.
     */
    public ActivityFeedbackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is one local observed field per include. The base gets only the includes and the
     * RecyclerView; slots 0 and 1 are kept in this class's own fields.
     */
    public ActivityFeedbackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.e.debugger.databinding.IncludeLayoutEmptyBinding) bindings[3]
            , (com.e.debugger.databinding.IncludeLayoutTitleBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Both includes become contained, so their rebind requests go through this binding.
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.titleLayout);
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        // Both container views were found by tag, so each tag is cleared after capture.
        this.linearRoot.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        // Records this binding on the root view for lookup from that view.
        setRootTag(root);
        // Field initializers have run by now, so this turns the all-ones flags into 0x4 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full bit is kept. Pending 0x1 or 0x2 bits are dropped, since a full
                // rebind covers both includes.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true if own flags, the title or the empty layout has work, checked in
            // that order. It is false only when none does.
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
        // The base records the owner first, then both includes receive it.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title and 1 the empty layout. The handlers are chosen by id, not by
        // the order they are declared in.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.e.debugger.databinding.IncludeLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeLayoutEmpty((com.e.debugger.databinding.IncludeLayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.e.debugger.databinding.IncludeLayoutEmptyBinding LayoutEmpty, int fieldId) {
        // Only field id 0 sets 0x2 and returns true. Other ids return false with the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.e.debugger.databinding.IncludeLayoutTitleBinding LayoutTitle, int fieldId) {
        // The same rule as the empty handler, but it marks 0x1 so the title's change is tracked
        // apart.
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
            // Cleared under the lock before either child binds, so a change reported by the title
            // or the empty layout during that work leaves a new bit set.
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
