/*
 * Binds one RawData to a list row of three text views, showing its type, length and value. The
 * constructor takes the five views found under the inflated root, passes index 4 to the base class
 * as the divider, clears their tags and invalidates everything so the first frame binds. setData
 * stores the object, raises dirty bit 0x1 and schedules a rebind. executeBindings snapshots and
 * clears the flags under the lock, then writes the three strings, which are null when no data is
 * set.
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.debugger.BR;
import com.app.debugger.R;

public class RvItemBroadcastDataBindingImpl extends RvItemBroadcastDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public RvItemBroadcastDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views; with sIncludes and sViewsWithIds null there
        // are no included layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvItemBroadcastDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. bindings[4] becomes the base class's
        // divider, which is why its tag is cleared below with the others.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings writes the texts (as nulls) even if setData
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced; nothing is lost
                // because executeBindings tests both bits with the same mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only BR.data is accepted, and false tells the caller the id belongs to another binding.
        // A non-null value that is not a RawData fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((app.json.RawData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable app.json.RawData data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing inside one lock means a setData that races this call sets a
            // fresh bit and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.json.RawData data = mData;
        java.lang.String dataType = null;
        java.lang.String dataLength = null;
        java.lang.String dataValue = null;
        // Mask 0x3 covers setData (0x1) and invalidateAll (0x2). After only setData the flags are
        // 0x1, 0x1 & 0x3 = 1, so the getters run; with data null the three texts are cleared to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataType = data.getType();
                dataLength = data.getLength();
                dataValue = data.getValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataType);
            TextViewBindingAdapter.setText(this.mboundView2, dataLength);
            TextViewBindingAdapter.setText(this.mboundView3, dataValue);
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any bind
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
