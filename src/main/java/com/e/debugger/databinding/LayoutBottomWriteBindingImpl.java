/*
 * Concrete binding for the bottom write layout. One mapBindings pass over the view tree fills a
 * ten-slot array: slot 0 holds the root LinearLayout and slots 1 to 9 hold the views the parent
 * class stores as fields. After the tags are cleared and the root is tagged with this binding,
 * invalidateAll marks bit 0x1 dirty and asks for a rebind. The layout declares no variables, so
 * executeBindings only clears that flag, after which hasPendingBindings returns false.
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

public class LayoutBottomWriteBindingImpl extends LayoutBottomWriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no extra id lookups; each needed view is found through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutBottomWriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers the root plus the nine public views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutBottomWriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.e.debugger.widget.EncodeTypeSpinner) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (com.e.debugger.widget.HexEditText) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.EditText) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each view's tag was only needed by mapBindings to fill its slot; clearing it leaves
        // View.getTag returning null for app code.
        this.viewInputTitle.setTag(null);
        this.spinnerEncode.setTag(null);
        this.etContent.setTag(null);
        this.ivClear.setTag(null);
        this.tvSend.setTag(null);
        this.cbNewLine.setTag(null);
        this.etAppend.setTag(null);
        this.cbInterval.setTag(null);
        this.etInterval.setTag(null);
        // Stores this binding on the root view so that a later bind or DataBindingUtil lookup on
        // that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for a full refresh, as the flag mapping
                // below records.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under the same lock that invalidateAll uses keeps a concurrent
            // invalidation from being lost between the two steps.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
