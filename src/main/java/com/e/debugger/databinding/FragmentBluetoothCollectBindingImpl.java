/*
 * Concrete binding for fragment_bluetooth_collect. The static block lays out a four-slot bindings
 * array: slot 0 is the root, slot 1 the included empty layout, and slots 2 and 3 the views found
 * by id. The constructors fill that array and cast it into fields, and a long of dirty bits drives
 * rebinding. Invalidation, pending checks, the lifecycle owner and execution are each forwarded to
 * the included empty-layout binding, because this binding stores no variables of its own.
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.debugger.R;

public class FragmentBluetoothCollectBindingImpl extends FragmentBluetoothCollectBinding {

    /** Included layouts list. */
    public static final IncludedLayouts includedLayouts;
    /** Maps view ids to their index in the bindings array. */
    public static final SparseIntArray viewIds;

    static {
        // The first argument of setIncludes is the slot of the parent view, so the empty layout is
        // included directly in the root at slot 0 and lands in slot 1.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[] {"include_layout_empty"},
                new int[] {1},
                new int[] {R.layout.include_layout_empty});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.swipe_refresh_layout, 2);
        viewIds.put(R.id.collect_recycler_view, 3);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentBluetoothCollectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views in the slot order set up
        // in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public FragmentBluetoothCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match the static block: slot 1 is the include, slot 3 the RecyclerView
        // and slot 2 the SwipeRefreshLayout. The 1 equals the single local field id, 0, that
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (IncludeLayoutEmptyBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings relies on, so no binding marker stays on the
        // view.
        this.rootLayout.setTag(null);
        // Links the included binding to this one so that its rebinds run through this binding's
        // execution.
        setContainedBinding(this.includeLayoutEmpty);
        setRootTag(root);
        // Sets the full-rebind bit and schedules a pass, so a bind is pending as soon as
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced by the
                // full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        includeLayoutEmpty.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or if the included binding still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayoutEmpty.hasPendingBindings()) {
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
        // Passed on so that observers inside the included layout follow the same lifecycle owner.
        includeLayoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included empty-layout binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayoutEmpty((IncludeLayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayoutEmpty(IncludeLayoutEmptyBinding IncludeLayoutEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets bit 0x1 and returns true, which lets the base class
                        // schedule a rebind.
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
            // All bits are cleared under the lock before the work starts, so a change flagged
            // during this pass sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass.
        ViewDataBinding.executeBindingsOn(includeLayoutEmpty);
    }
    // bit 0x1: includeLayoutEmpty changed, bit 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
