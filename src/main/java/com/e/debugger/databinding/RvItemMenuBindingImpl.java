/*
 * Shows one menu entry as an icon and a title: setItem stores the MenuInfo, raises bit 0x1 and
 * requests a rebind, and executeBindings passes the item's drawable id to the resId adapter for
 * the image and its text to the title view. The constructor resolves four views, the divider by
 * R.id.divider into slot 3, and calls invalidateAll so the first pass runs with bit 0x2.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

import app.json.MenuInfo;

public class RvItemMenuBindingImpl extends RvItemMenuBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;

    public RvItemMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the icon, 2 the title and 3 the id-mapped
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RvItemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // The divider in slot 3 keeps its tag; only the three bound views are cleared.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR still passes the 0x3 mask, so the pass rebinds
                // whatever mitem holds.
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
        // 11 is the id of the item variable
        if (11 == variableId) {
            setItem((MenuInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MenuInfo Item) {
        this.mitem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step; a later setItem raises a bit again and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuInfo Item = mitem;
        int ItemDrawableId = 0;
        java.lang.String ItemText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item sends drawable id 0 to the adapter and null text to the title.
                if (Item != null) {
                    // read Item.drawableId
                    ItemDrawableId = Item.getDrawableId();
                    // read Item.text
                    ItemText = Item.getText();
                }
        }
        // Example: flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, so both views are written even
        // if setItem was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            com.e.debugger.adapters.BindingAdaptersKt.resId(this.mboundView1, ItemDrawableId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ItemText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
