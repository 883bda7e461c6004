/*
 * Binds the Bluetooth operation screen's inflated tree to its views. A static include table guides
 * mapBindings over 17 slots, the private constructor casts each slot into a parent field, and five
 * included bindings are registered as children. One long, mDirtyFlags, guarded by this object's
 * lock, records what needs a rebind: invalidateAll and the onChange helpers set bits, and
 * executeBindings clears them. A rebind does no view work of its own; it runs each child's pending
 * bindings in a fixed order of title, input, command, UI and log.
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.debugger.BR;
import com.app.debugger.R;

public class ActivityBluetoothOperationBindingImpl extends ActivityBluetoothOperationBinding {

    /**
     * Built once in the static block and shared by all instances; only mapBindings reads it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call pairs a parent slot with the slot where an include's binding
        // lands. For example, container slot 1 hosts include_layout_title, whose binding fills
        // bindings[2] and is later cast to IncludeLayoutTitleBinding. The size 17 must equal the
        // count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1,
            new String[] {"include_layout_title"},
            new int[] {2},
            new int[] {R.layout.include_layout_title});
        sIncludes.setIncludes(7,
            new String[] {"layout_bottom_write"},
            new int[] {8},
            new int[] {R.layout.layout_bottom_write});
        sIncludes.setIncludes(10,
            new String[] {"layout_customer_command"},
            new int[] {11},
            new int[] {R.layout.layout_customer_command});
        sIncludes.setIncludes(13,
            new String[] {"layout_customer_ui"},
            new int[] {14},
            new int[] {R.layout.layout_customer_ui});
        // The log menu hangs directly off slot 0, the root FrameLayout, not off a nested container
        // like the other four includes.
        sIncludes.setIncludes(0,
            new String[] {"layout_log_menu"},
            new int[] {16},
            new int[] {R.layout.layout_log_menu});
        // With no id table, every slot is filled from tagged views and the include entries above.
        sViewsWithIds = null;
    }

    /**
     * The root and the slot-1 container get no public field, so they are kept privately just to
     * clear their tags.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityBluetoothOperationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and hands the filled 17-slot array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBluetoothOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of watched local fields, one per included binding. The casts follow slot
        // order, so an index pointing at a view of another type fails here with
        // ClassCastException.
        super(bindingComponent, root, 5
            , (com.e.debugger.databinding.IncludeLayoutTitleBinding) bindings[2]
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.e.debugger.databinding.LayoutBottomWriteBinding) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.e.debugger.databinding.LayoutCustomerCommandBinding) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.e.debugger.databinding.LayoutCustomerUiBinding) bindings[14]
            , (android.view.View) bindings[15]
            , (com.e.debugger.databinding.LayoutLogMenuBinding) bindings[16]
            );
        // Each call makes this binding the child's container, so a child's rebind request is
        // routed through this one instead of running alone.
        setContainedBinding(this.titleLayout);
        setContainedBinding(this.includeInput);
        setContainedBinding(this.includeCommand);
        setContainedBinding(this.includeUi);
        setContainedBinding(this.includeLog);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags only served to find views during mapping; clearing them leaves each view's tag
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tabLayout.setTag(null);
        this.viewTabLine.setTag(null);
        this.viewPager.setTag(null);
        this.clInput.setTag(null);
        this.sheetInput.setTag(null);
        this.clCommand.setTag(null);
        this.sheetCommand.setTag(null);
        this.clUi.setTag(null);
        this.sheetUi.setTag(null);
        this.viewMask.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it rather than
        // mapping again.
        setRootTag(root);
        // Marks everything dirty so the first pass binds all children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        titleLayout.invalidateAll();
        includeInput.invalidateAll();
        includeCommand.invalidateAll();
        includeUi.invalidateAll();
        includeLog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (includeInput.hasPendingBindings()) {
            return true;
        }
        if (includeCommand.hasPendingBindings()) {
            return true;
        }
        if (includeUi.hasPendingBindings()) {
            return true;
        }
        if (includeLog.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        includeInput.setLifecycleOwner(lifecycleOwner);
        includeCommand.setLifecycleOwner(lifecycleOwner);
        includeUi.setLifecycleOwner(lifecycleOwner);
        includeLog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.e.debugger.databinding.IncludeLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeIncludeInput((com.e.debugger.databinding.LayoutBottomWriteBinding) object, fieldId);
            case 2 :
                return onChangeIncludeCommand((com.e.debugger.databinding.LayoutCustomerCommandBinding) object, fieldId);
            case 3 :
                return onChangeIncludeUi((com.e.debugger.databinding.LayoutCustomerUiBinding) object, fieldId);
            case 4 :
                return onChangeIncludeLog((com.e.debugger.databinding.LayoutLogMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.e.debugger.databinding.IncludeLayoutTitleBinding TitleLayout, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1 and returns true, which lets the base
        // class request a rebind; a single-field change returns false. The next four helpers
        // follow the same rule with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeInput(com.e.debugger.databinding.LayoutBottomWriteBinding IncludeInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCommand(com.e.debugger.databinding.LayoutCustomerCommandBinding IncludeCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeUi(com.e.debugger.databinding.LayoutCustomerUiBinding IncludeUi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLog(com.e.debugger.databinding.LayoutLogMenuBinding IncludeLog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(includeInput);
        executeBindingsOn(includeCommand);
        executeBindingsOn(includeUi);
        executeBindingsOn(includeLog);
    }

    /**
     * All 64 bits start set, so any check sees pending work until the constructor's invalidateAll
     * narrows the value to 0x20. Bits 0x1 to 0x10 belong to the five children.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): includeInput
        flag 2 (0x4L): includeCommand
        flag 3 (0x8L): includeUi
        flag 4 (0x10L): includeLog
        flag 5 (0x20L): null
    flag mapping end*/
}
