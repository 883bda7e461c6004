/*
 * Wires the split-strategy layout into typed fields and keeps its two included layouts, the title
 * block and the check-options block, in step with it. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a 25-slot array, and the private
 * constructor passes those slots to the superclass and clears the views' tags. The included
 * bindings are observed as local fields 0 and 1, and a whole-object change in either sets its
 * dirty bit. executeBindings then clears the bits and runs each child's pending bindings. The
 * layout declares no variables, so the children's work is all a rebind does, and every method that
 * touches mDirtyFlags holds synchronized(this) while doing so.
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

public class ActivitySplitStrategyBindingImpl extends ActivitySplitStrategyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 25 must equal the slot count passed to mapBindings. Each setIncludes call names
        // a parent slot, the include's tag, the slot that receives its binding and its layout;
        // here the root in slot 0 holds include_layout_title, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0,
            new String[] {"include_layout_title"},
            new int[] {1},
            new int[] {R.layout.include_layout_title});
        // Slot 20, a LinearLayout, holds layout_check_options, and its binding goes to slot 21,
        // which the constructor casts to LayoutCheckOptionsBinding.
        sIncludes.setIncludes(20,
            new String[] {"layout_check_options"},
            new int[] {21},
            new int[] {R.layout.layout_check_options});
        // These views carry an id but no binding tag, so mapBindings finds them by id and stores
        // them at the given slot; for example R.id.H4 lands in bindings[3], which the constructor
        // casts to RadioButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.H4, 3);
        sViewsWithIds.put(R.id.q4, 4);
        sViewsWithIds.put(R.id.F4, 9);
        sViewsWithIds.put(R.id.I4, 10);
        sViewsWithIds.put(R.id.u4, 11);
        sViewsWithIds.put(R.id.j4, 13);
        sViewsWithIds.put(R.id.E4, 14);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySplitStrategyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings is indexed by slot and must cover index 24, the highest slot
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivitySplitStrategyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding. The cast
        // arguments follow the superclass constructor's parameter order, and each cast must match
        // the view kind at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (com.e.debugger.databinding.IncludeLayoutTitleBinding) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (com.e.debugger.databinding.LayoutCheckOptionsBinding) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // Makes this binding the container of each child, so a rebind the child requests goes
        // through this binding rather than being scheduled on its own.
        setContainedBinding(this.titleLayout);
        setContainedBinding(this.layoutCheckConfig);
        // Slot 0 is the root view itself, which is kept privately because no public field exposes
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate the views, so the views' own
        // tags are free to use.
        this.mboundView0.setTag(null);
        this.rgEncode.setTag(null);
        this.etDivider.setTag(null);
        this.cbRegexp.setTag(null);
        this.tvRegexp.setTag(null);
        this.rgBasicStrategy.setTag(null);
        this.rgFrameStrategy.setTag(null);
        this.layoutSystem.setTag(null);
        this.layoutTime.setTag(null);
        this.etTime.setTag(null);
        this.layoutLength.setTag(null);
        this.etLength.setTag(null);
        this.layoutCheck.setTag(null);
        this.layoutString.setTag(null);
        this.tvPreview.setTag(null);
        this.tvParseResult.setTag(null);
        // Stores this binding on the root view, so that DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass before the constructor
        // returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any child bits (0x1, 0x2) with the
                // no-variable bit 0x4, because the two children are invalidated directly just
                // below.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        layoutCheckConfig.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either child has work pending; for example, after a pass
        // that cleared mDirtyFlags, a newly invalidated title child still makes this return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutCheckConfig.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children so that they observe with the same lifecycle as
        // their parent.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        layoutCheckConfig.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration order, 0 for the title and 1 for the check options;
        // any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.e.debugger.databinding.IncludeLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCheckConfig((com.e.debugger.databinding.LayoutCheckOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.e.debugger.databinding.IncludeLayoutTitleBinding TitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) counts here; a change to one property returns false
        // and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCheckConfig(com.e.debugger.databinding.LayoutCheckOptionsBinding LayoutCheckConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and resets them under the lock, so a change that arrives
        // during the pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(layoutCheckConfig);
    }

    /**
     * Starts as all ones so the binding reads as dirty even before the constructor's invalidateAll
     * narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): layoutCheckConfig
        flag 2 (0x4L): null
    flag mapping end*/
}
