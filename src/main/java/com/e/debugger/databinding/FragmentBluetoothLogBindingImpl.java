/*
 * Concrete binding for fragment_bluetooth_log over a six-slot bindings array. Slot 0 is the root,
 * slot 1 a LinearLayout, slots 2 and 3 the top-receive and encode includes, and slots 4 and 5 the
 * frame and list views. Three dirty bits track changes: one for each included binding and one for
 * a full rebind. Invalidation, pending checks, the lifecycle owner and execution all go to both
 * includes, top-receive first and encode second.
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.debugger.R;

public class FragmentBluetoothLogBindingImpl extends FragmentBluetoothLogBinding {

    /** Included layouts list. */
    public static final IncludedLayouts includedLayouts;
    /** Maps view ids to their index in the bindings array. */
    public static final SparseIntArray viewIds;

    static {
        // Six slots in all. The first argument of setIncludes is the slot of the parent view, so
        // the top-receive layout sits directly in the root at slot 0.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(0,
                new String[] {"layout_top_receive"},
                new int[] {2},
                new int[] {R.layout.layout_top_receive});
        // The encode layout is included inside the LinearLayout at slot 1, not in the root.
        includedLayouts.setIncludes(1,
                new String[] {"layout_encode"},
                new int[] {3},
                new int[] {R.layout.layout_encode});
        // The frame layout goes to slot 4 and the list view to slot 5; these indices must agree
        // with the casts in the constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.log_frame_layout, 4);
        viewIds.put(R.id.log_list_view, 5);
    }
    public final android.widget.LinearLayout linearLayout;

    public FragmentBluetoothLogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the six views and bindings in the slot order declared above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public FragmentBluetoothLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed as variable count equals the two local field ids, 0 and 1, that
        // onFieldChange handles.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (LayoutEncodeBinding) bindings[3]
                , (android.widget.ListView) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
                , (LayoutTopReceiveBinding) bindings[2]
                );
        // constraintLayout comes from slot 0, so this clears the root's tag.
        this.constraintLayout.setTag(null);
        setContainedBinding(this.layoutEncode);
        // The LinearLayout is kept only in this subclass; it is the parent of the encode include.
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        // Both includes are now linked as contained bindings, so their rebinds run through this
        // binding.
        setContainedBinding(this.layoutTopReceive);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-rebind bit 0x4.
                mDirtyFlags = 0x4L;
        }
        layoutTopReceive.invalidateAll();
        layoutEncode.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit of its own, or pending work in either include, counts as pending; the
            // checks stop at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTopReceive.hasPendingBindings()) {
            return true;
        }
        if (layoutEncode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts and drops every variable, and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so observers inside them follow this binding's
        // lifecycle.
        layoutTopReceive.setLifecycleOwner(lifecycleOwner);
        layoutEncode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the encode binding and field 1 the top-receive binding; each maps to its own
        // dirty bit, 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEncode((LayoutEncodeBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTopReceive((LayoutTopReceiveBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutEncode(LayoutEncodeBinding LayoutEncode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Returning true after setting the bit lets the base class schedule a
                        // rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeLayoutTopReceive(LayoutTopReceiveBinding LayoutTopReceive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all bits at once. None of them is read here, because both includes run on
            // every pass.
            mDirtyFlags = 0;
        }
        // Same order as invalidateAll: top-receive first, then encode.
        ViewDataBinding.executeBindingsOn(layoutTopReceive);
        ViewDataBinding.executeBindingsOn(layoutEncode);
    }
    // bit 0x1: layoutEncode changed, bit 0x2: layoutTopReceive changed, bit 0x4: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
