/*
 * Concrete binding for fragment_service over a four-slot bindings array. Slot 0 is the root, slot
 * 1 the included retry layout, slot 2 the NestedScrollView and slot 3 the service container. The
 * binding stores no variables. Invalidation, pending checks, the lifecycle owner and execution are
 * each forwarded to the retry binding. Its dirty bits record a retry-layout change (0x1) or a full
 * rebind (0x2).
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.debugger.R;

public class FragmentServiceBindingImpl extends FragmentServiceBinding {

    /** Included layouts list. */
    public static final IncludedLayouts includedLayouts;
    /** Maps view ids to their index in the bindings array. */
    public static final SparseIntArray viewIds;

    static {
        // The retry layout is included directly in the root, at slot 0, and lands in slot 1.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[] {"include_layout_retry"},
                new int[] {1},
                new int[] {R.layout.include_layout_retry});
        // These ids fill slots 2 and 3, and the constructor's casts rely on this order.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.nested_scroll_view, 2);
        viewIds.put(R.id.service_container, 3);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the four entries in the slot order declared above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public FragmentServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the static block: slot 1 is the include, slot 3 the LinearLayout
        // and slot 2 the NestedScrollView.
        super(bindingComponent, root, 1
                , (IncludeLayoutRetryBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to place it in slot 0.
        this.rootLayout.setTag(null);
        // Links the retry binding to this one, so its rebinds run through this binding.
        setContainedBinding(this.includeLayoutRetry);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The retry binding keeps its own dirty state, so it is invalidated separately.
        includeLayoutRetry.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the retry include also counts, even when this binding's own flags are
        // zero.
        if (includeLayoutRetry.hasPendingBindings()) {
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
        // Keeps observers inside the retry layout on the same lifecycle owner.
        includeLayoutRetry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the retry binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayoutRetry((IncludeLayoutRetryBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeLayoutRetry(IncludeLayoutRetryBinding IncludeLayoutRetry, int fieldId) {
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
            // Flags are cleared before the include runs, so changes raised during that run set new
            // bits.
            mDirtyFlags = 0;
        }
        // The retry include runs on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(includeLayoutRetry);
    }
    // bit 0x1: includeLayoutRetry changed, bit 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
