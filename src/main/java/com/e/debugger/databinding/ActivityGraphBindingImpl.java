/*
 * Connects an inflated layout that holds a line chart to typed view references, and keeps two
 * included bindings, titleLayout and btnZero, in step with it. The constructor has mapBindings
 * fill a 32-slot array from the root view and hands the slots to the base class. It then registers
 * both included bindings as contained and calls invalidateAll. invalidateAll, onFieldChange and
 * the onChange helpers set bits in mDirtyFlags under this object's lock; executeBindings clears
 * them and runs the two included bindings, setting no view properties itself.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.debugger.R;

public class ActivityGraphBindingImpl extends ActivityGraphBinding {

    /**
     * Tells mapBindings about the included layouts: which parent slot holds each include, which
     * slot its binding goes into, and which layout to inflate.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each resource id to its slot in the bindings array, so mapBindings places the view
     * found under that id in the given slot.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1, the view that sIncludes names as parent of the layout_check include.
     */
    @Nullable
    public final android.widget.LinearLayout mboundView1;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x4. Every
     * read and write shown here happens under this object's lock.
     */
    public long mDirtyFlags = -1L;

    static {
        // 32 is the total slot count and matches the size passed to mapBindings: slot 0 is the
        // root, slot 1 a LinearLayout, slots 2 and 3 the included bindings, and slots 4 to 31 the
        // id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The include_layout_title include sits inside slot 0, and its binding is stored in slot
        // 2.
        sIncludes.setIncludes(0
                , new String[]{"include_layout_title"}
                , new int[]{2}
                , new int[]{R.layout.include_layout_title});
        // The layout_check include sits inside slot 1, and its binding lands in slot 3, which the
        // constructor casts to LayoutCheckBinding.
        sIncludes.setIncludes(1
                , new String[]{"layout_check"}
                , new int[]{3}
                , new int[]{R.layout.layout_check});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids get consecutive slots 4 to 31. For example, the id put at slot 6 reaches the
        // constructor as bindings[6] and becomes the first CheckBox argument.
        sViewsWithIds.put(R.id.v7, 4);
        sViewsWithIds.put(R.id.W2, 5);
        sViewsWithIds.put(R.id.w, 6);
        sViewsWithIds.put(R.id.M3, 7);
        sViewsWithIds.put(R.id.K, 8);
        sViewsWithIds.put(R.id.X, 9);
        sViewsWithIds.put(R.id.N2, 10);
        sViewsWithIds.put(R.id.V1, 11);
        sViewsWithIds.put(R.id.w2, 12);
        sViewsWithIds.put(R.id.G2, 13);
        sViewsWithIds.put(R.id.N0, 14);
        sViewsWithIds.put(R.id.s1, 15);
        sViewsWithIds.put(R.id.l2, 16);
        sViewsWithIds.put(R.id.T5, 17);
        sViewsWithIds.put(R.id.f1, 18);
        sViewsWithIds.put(R.id.Q2, 19);
        sViewsWithIds.put(R.id.C0, 20);
        sViewsWithIds.put(R.id.B0, 21);
        sViewsWithIds.put(R.id.a8, 22);
        sViewsWithIds.put(R.id.m3, 23);
        sViewsWithIds.put(R.id.q6, 24);
        sViewsWithIds.put(R.id.D5, 25);
        sViewsWithIds.put(R.id.a2, 26);
        sViewsWithIds.put(R.id.B1, 27);
        sViewsWithIds.put(R.id.p1, 28);
        sViewsWithIds.put(R.id.G3, 29);
        sViewsWithIds.put(R.id.c0, 30);
        sViewsWithIds.put(R.id.h6, 31);
    }

    /**
     * Inflation entry point: mapBindings walks the root's view tree and fills 32 slots, which the
     * three-argument constructor then unpacks.
     */
    public ActivityGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot and passes it by position, so this argument order must match the base
     * constructor's parameter order. The 2 is the local field count, one for each included binding
     * handled in onFieldChange.
     */
    public ActivityGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.CheckBox) bindings[8]
                , (com.e.debugger.databinding.LayoutCheckBinding) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[30]
                , (android.widget.EditText) bindings[21]
                , (android.widget.EditText) bindings[20]
                , (android.widget.EditText) bindings[14]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[11]
                , (com.e.debugger.databinding.IncludeLayoutTitleBinding) bindings[2]
                , (com.github.mikephil.charting.charts.LineChart) bindings[26]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[7]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[25]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[22]
        );
        // Makes this the containing binding of each child, so a rebind requested by either child
        // is handled through this binding.
        this.setContainedBinding(this.btnZero);
        this.setContainedBinding(this.titleLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any per-child bits are replaced by the single full-rebind
        // bit 0x4; each child is invalidated directly below instead.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        btnZero.invalidateAll();
        // Schedules executeBindings once both children are also marked dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the own flags under the lock, then asks each child in turn; the result is true if
        // any of the three has work pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (btnZero.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so they follow this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        btnZero.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is titleLayout and 1 is btnZero; any other id is ignored and reported as
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.e.debugger.databinding.IncludeLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeBtnZero((com.e.debugger.databinding.LayoutCheckBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For a whole-object change (fieldId 0), sets bit 0x1 and returns true so the caller schedules
     * a rebind. Other field ids leave the flags alone and return false.
     */
    private boolean onChangeTitleLayout(com.e.debugger.databinding.IncludeLayoutTitleBinding TitleLayout, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeTitleLayout, with bit 0x2.
     */
    public final boolean onChangeBtnZero(com.e.debugger.databinding.LayoutCheckBinding BtnZero, int fieldId) {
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
        // Clears the flags before the children run, so a change flagged while they run sets its
        // bit again instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings right away, titleLayout first.
        executeBindingsOn(titleLayout);
        executeBindingsOn(btnZero);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): btnZero
        flag 2 (0x4L): null
    flag mapping end*/
}
