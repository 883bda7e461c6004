/*
 * Concrete binding for activity_send_file. The constructor maps the inflated tree into a 31-slot
 * array, hands slots 1 to 30 to the parent's fields and keeps slot 0 as the root LinearLayout. The
 * layout declares no variables, so the only observed source of change is the included title
 * binding. A dirty mask records what needs rebinding: bit 0x1 for a change reported by the title
 * binding and bit 0x2 for a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also reach titleLayout, which keeps the nested
 * binding in step with this one.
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

public class ActivitySendFileBindingImpl extends ActivitySendFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 31 slots: index 0 is the root, index 1 is the included title binding, and indices 2 to
        // 30 hold views. The include sits inside the root, hence setIncludes(0, ...).
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0,
            new String[] {"include_layout_title"},
            new int[] {1},
            new int[] {R.layout.include_layout_title});
        // Views listed here are found by resource id instead of by binding tag. Each id maps to
        // its slot (6, 7 and 8), and the constructor passes those slots as the three RadioButton
        // fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o4, 6);
        sViewsWithIds.put(R.id.w4, 7);
        sViewsWithIds.put(R.id.m4, 8);
    }

    /**
     * Root view of the layout, held only here because the parent class exposes no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySendFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the slot array before the private constructor
        // reads and casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivitySendFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves local field id 0 for titleLayout, which is the id onFieldChange
        // matches on.
        super(bindingComponent, root, 1
            , (com.e.debugger.databinding.IncludeLayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (at.grabner.circleprogress.CircleProgressView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            );
        // Registers titleLayout as a child binding before invalidateAll runs, so the first pass
        // also covers it.
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used for lookup. o, p and q are skipped because they were
        // located by id through sViewsWithIds rather than by tag.
        this.mboundView0.setTag(null);
        this.A.setTag(null);
        this.e.setTag(null);
        this.y.setTag(null);
        this.r.setTag(null);
        this.k.setTag(null);
        this.c.setTag(null);
        this.w.setTag(null);
        this.x.setTag(null);
        this.l.setTag(null);
        this.i.setTag(null);
        this.d.setTag(null);
        this.b.setTag(null);
        this.v.setTag(null);
        this.j.setTag(null);
        this.B.setTag(null);
        this.n.setTag(null);
        this.a.setTag(null);
        this.C.setTag(null);
        this.D.setTag(null);
        this.E.setTag(null);
        this.s.setTag(null);
        this.f.setTag(null);
        this.z.setTag(null);
        this.t.setTag(null);
        this.u.setTag(null);
        this.m.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it. For example, the initial
                // 0xffffffffffffffff becomes 0x2, and any pending 0x1 from the title binding is
                // folded into this full refresh.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full refresh also redoes the title bar.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock that writers use; the nested binding is
        // queried after the lock is released.
        synchronized(this) {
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
        // The layout has no variables, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding ties the title binding to the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is observed; any other id returns false, meaning
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.e.debugger.databinding.IncludeLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.e.debugger.databinding.IncludeLayoutTitleBinding TitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. A change to a single property of the
        // title binding returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so a change arriving while bindings
        // run sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title binding's own pending updates as part of this pass.
        executeBindingsOn(titleLayout);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites this with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
