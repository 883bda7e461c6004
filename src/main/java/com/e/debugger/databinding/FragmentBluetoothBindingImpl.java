/*
 * Wires the fragment_bluetooth layout: mapBindings fills seventeen slots with the root, an inner
 * LinearLayout, three included-layout bindings and twelve id-tagged views, and the constructor
 * casts them into the parent's fields. The three child bindings are registered as contained, and
 * invalidation, pending checks, lifecycle owner and execution are all forwarded to them. One
 * dirty-flag word holds a bit per child plus a bit set by invalidateAll; executeBindings clears it
 * and runs the children's pending bindings, as there are no expressions of its own.
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.BR;
import com.app.debugger.R;

public class FragmentBluetoothBindingImpl extends FragmentBluetoothBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) says the root in slot 0 contains the layouts tagged
        // include_layout_title and include_layout_empty, bound into slots 2 and 3; setIncludes(1,
        // ...) says the LinearLayout in slot 1 contains layout_bluetooth_filter, bound into slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_title", "include_layout_empty"},
            new int[] {2, 3},
            new int[] { R.layout.include_layout_title,
                R.layout.include_layout_empty});
        sIncludes.setIncludes(1, 
            new String[] {"layout_bluetooth_filter"},
            new int[] {4},
            new int[] { R.layout.layout_bluetooth_filter});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 5 to 16; for instance I3 in slot 5 becomes secondLinearLayout, i3 in slot
        // 12 firstLinearLayout, and I5, g6, A6 and n7 in slots 8, 13, 7 and 14 become the first to
        // fourth TextView.
        sViewsWithIds.put(R.id.I3, 5);
        sViewsWithIds.put(R.id.Z2, 6);
        sViewsWithIds.put(R.id.A6, 7);
        sViewsWithIds.put(R.id.I5, 8);
        sViewsWithIds.put(R.id.G5, 9);
        sViewsWithIds.put(R.id.c5, 10);
        sViewsWithIds.put(R.id.a, 11);
        sViewsWithIds.put(R.id.i3, 12);
        sViewsWithIds.put(R.id.g6, 13);
        sViewsWithIds.put(R.id.n7, 14);
        sViewsWithIds.put(R.id.C5, 15);
        sViewsWithIds.put(R.id.p1, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentBluetoothBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public FragmentBluetoothBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per included binding, matching localFieldId 0 to 2
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (com.e.debugger.databinding.IncludeLayoutEmptyBinding) bindings[3]
            , (com.e.debugger.databinding.IncludeLayoutTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.e.debugger.databinding.LayoutBluetoothFilterBinding) bindings[4]
            , (android.widget.Space) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
        );
        // Registering a child as contained makes it route its rebind requests through this outer
        // binding.
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.filterLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is flag 3, which only this method sets; the children are invalidated
                // separately because their dirty state is not part of this word.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        emptyLayout.invalidateAll();
        filterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in this word or in any child counts; children are checked in title, empty,
        // filter order and the first hit returns.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (filterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner as the outer binding so anything lifecycle-aware in the
        // included layouts follows it.
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
        this.filterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is emptyLayout, 1 filterLayout and 2 titleLayout; any other id returns
        // false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((com.e.debugger.databinding.IncludeLayoutEmptyBinding) object, fieldId);
            case 1 :
                return onChangeFilterLayout((com.e.debugger.databinding.LayoutBluetoothFilterBinding) object, fieldId);
            case 2 :
                return onChangeTitleLayout((com.e.debugger.databinding.IncludeLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.e.debugger.databinding.IncludeLayoutEmptyBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other
            // fieldId returns false without touching the flags.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFilterLayout(com.e.debugger.databinding.LayoutBluetoothFilterBinding FilterLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.e.debugger.databinding.IncludeLayoutTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the children run, so a change arriving while
            // the title, empty and filter bindings execute sets a fresh bit instead of being
            // wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(emptyLayout);
        executeBindingsOn(filterLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): filterLayout
        flag 2 (0x4L): titleLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
