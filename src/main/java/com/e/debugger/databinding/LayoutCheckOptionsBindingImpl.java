/*
 * Concrete binding for the check-options layout. A single mapBindings pass fills thirteen slots,
 * which the constructor hands to the parent in slot order. It then clears each view's tag, tags
 * the root with this binding and requests a first pass. With no variables or observed fields, the
 * dirty flag 0x1 only tracks whether that pass is still pending.
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.BR;
import com.app.debugger.R;

public class LayoutCheckOptionsBindingImpl extends LayoutCheckOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: the layout has no includes and needs no lookups by view id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCheckOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots: index 0 is the root, and indices 1 to 12 are the twelve views in the
        // parent constructor's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutCheckOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[4] becomes layoutLengthOptions and bindings[6] becomes
        // layoutByteOrder; apart from the root, these are the only LinearLayout casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These tags only served mapBindings; clearing them makes getTag return null on every
        // field view.
        this.tvHeader.setTag(null);
        this.cbIncludeHeader.setTag(null);
        this.tvLength.setTag(null);
        this.layoutLengthOptions.setTag(null);
        this.cbIncludeSelf.setTag(null);
        this.layoutByteOrder.setTag(null);
        this.cbSmallOrder.setTag(null);
        this.tvData.setTag(null);
        this.tvCheck.setTag(null);
        this.cbIncludeCheck.setTag(null);
        this.tvTail.setTag(null);
        this.cbIncludeTail.setTag(null);
        // Records this binding on the root so a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding, as the mapping at the end shows.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings first runs, since invalidateAll
            // leaves 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step so an invalidation racing with this
            // pass is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set by the initializer; the constructor's invalidateAll then replaces the value
     * with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
