/*
 * Concrete binding for fragment_laboratory over a four-slot bindings array. Slot 0 is the root
 * LinearLayout, slot 1 the included title layout, and slots 2 and 3 the RecyclerView and frame
 * container. The binding stores no variables. Invalidation, pending checks, the lifecycle owner
 * and execution are each forwarded to the title binding. Its own two dirty bits record a title
 * change (0x1) or a full rebind (0x2).
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.debugger.R;

public class FragmentLaboratoryBindingImpl extends FragmentLaboratoryBinding {

    /** Included layouts list. */
    public static final IncludedLayouts includedLayouts;
    /** Maps view ids to their index in the bindings array. */
    public static final SparseIntArray viewIds;

    static {
        // The title layout is included in the root, at slot 0, and lands in slot 1.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[] {"include_layout_title"},
                new int[] {1},
                new int[] {R.layout.include_layout_title});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.laboratory_recycler_view, 2);
        viewIds.put(R.id.frame_container, 3);
    }
    public final android.widget.LinearLayout linearLayout;

    public FragmentLaboratoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the four views and the include binding in the slot order declared
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public FragmentLaboratoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the static block: slot 3 is the FrameLayout, slot 1 the include and
        // slot 2 the RecyclerView.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[3]
                , (IncludeLayoutTitleBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to place it in slot 0.
        this.linearLayout.setTag(null);
        // Links the title binding to this one, so that its rebinds run through this binding.
        setContainedBinding(this.includeLayoutTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The title binding keeps its own dirty state, so it is invalidated separately.
        includeLayoutTitle.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title include also counts, even when this binding's own flags are
        // zero.
        if (includeLayoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps observers inside the title layout on the same lifecycle owner.
        includeLayoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayoutTitle((IncludeLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayoutTitle(IncludeLayoutTitleBinding IncludeLayoutTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1 and returns true so the base class schedules a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the title include runs, so changes raised during that run
            // set new bits.
            mDirtyFlags = 0;
        }
        // The title include runs on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(includeLayoutTitle);
    }
    // bit 0x1: includeLayoutTitle changed, bit 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
