/*
 * Binds a large activity layout: a LinearLayout root with one included title layout and 25 views
 * found by id, among them two MaterialButtons, three HexEditTexts, two MaterialSpinners, four
 * LinearLayouts, an ImageView, a RecyclerView and many TextViews. The constructor maps the tree
 * into 27 slots, casts each slot to its view type in the base constructor's parameter order, and
 * registers the title as a contained binding. Dirty flags use 0x1 for a title change and 0x2 for a
 * full invalidation. No view values are set here; executeBindings clears the flags and runs only
 * the title binding's pending work.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDataStructureBindingImpl extends ActivityDataStructureBinding  {

    /**
     * 27 slots: 0 is the root, the title included under the root takes slot 1, and the remaining
     * 25 are for views found by id.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each listed id is mapped to its own slot, 2 through 26, with no slot used twice. A view
     * whose id is missing here is not captured by mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_title"},
            new int[] {1},
            new int[] {com.app.debugger.R.layout.include_layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.debugger.R.id.U5, 2);
        sViewsWithIds.put(com.app.debugger.R.id.M2, 3);
        sViewsWithIds.put(com.app.debugger.R.id.u6, 4);
        sViewsWithIds.put(com.app.debugger.R.id.u0, 5);
        sViewsWithIds.put(com.app.debugger.R.id.U2, 6);
        sViewsWithIds.put(com.app.debugger.R.id.C6, 7);
        sViewsWithIds.put(com.app.debugger.R.id.f4, 8);
        sViewsWithIds.put(com.app.debugger.R.id.f6, 9);
        sViewsWithIds.put(com.app.debugger.R.id.D1, 10);
        sViewsWithIds.put(com.app.debugger.R.id.d5, 11);
        sViewsWithIds.put(com.app.debugger.R.id.j2, 12);
        sViewsWithIds.put(com.app.debugger.R.id.x3, 13);
        sViewsWithIds.put(com.app.debugger.R.id.R2, 14);
        sViewsWithIds.put(com.app.debugger.R.id.H2, 15);
        sViewsWithIds.put(com.app.debugger.R.id.l2, 16);
        sViewsWithIds.put(com.app.debugger.R.id.T5, 17);
        sViewsWithIds.put(com.app.debugger.R.id.d4, 18);
        sViewsWithIds.put(com.app.debugger.R.id.D3, 19);
        sViewsWithIds.put(com.app.debugger.R.id.y7, 20);
        sViewsWithIds.put(com.app.debugger.R.id.P0, 21);
        sViewsWithIds.put(com.app.debugger.R.id.p0, 22);
        sViewsWithIds.put(com.app.debugger.R.id.i7, 23);
        sViewsWithIds.put(com.app.debugger.R.id.k7, 24);
        sViewsWithIds.put(com.app.debugger.R.id.g, 25);
        sViewsWithIds.put(com.app.debugger.R.id.f, 26);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * One walk of root fills the 27-element array that the array constructor unpacks.
     */
    public ActivityDataStructureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the local observed field count, for the title include alone. Arguments follow the
     * base parameter order, not slot order: the first is bindings[26] and the second bindings[25],
     * both MaterialButtons. Reordering either list without the other would cast the wrong view or
     * throw ClassCastException.
     */
    public ActivityDataStructureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.e.debugger.widget.HexEditText) bindings[22]
            , (com.e.debugger.widget.HexEditText) bindings[5]
            , (com.e.debugger.widget.HexEditText) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (com.e.debugger.databinding.IncludeLayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (com.e.debugger.widget.MaterialSpinner) bindings[18]
            , (com.e.debugger.widget.MaterialSpinner) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            );
        // Makes the title a contained binding, so its rebind requests go through this binding.
        setContainedBinding(this.titleLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared after mapBindings has used it.
        this.rootLayout.setTag(null);
        // Records this binding on the root view for lookup from the view.
        setRootTag(root);
        // Runs after the field initializers, replacing the all-ones start value with 0x2 and
        // scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit stays set. A pending 0x1 is dropped, since a full
                // rebind includes the title.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock, then the title binding. Either one
            // having work gives true.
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
        // The owner reaches the base first, then the title include, so both observe with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title include, is handled. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.e.debugger.databinding.IncludeLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.e.debugger.databinding.IncludeLayoutTitleBinding LayoutTitle, int fieldId) {
        // Field id 0 sets 0x1 and returns true. Any other field id returns false and leaves the
        // flags untouched.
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
            // Flags are cleared before the title runs its bindings, so a change it reports
            // meanwhile sets a fresh bit.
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
