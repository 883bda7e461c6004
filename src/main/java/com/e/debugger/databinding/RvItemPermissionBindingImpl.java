/*
 * Shows one permission entry as three texts: the permission into titleView, typeDesc into
 * subtitleView and desc into valueView. setItem stores the PermissionInfo, raises bit 0x1 and
 * requests a rebind; executeBindings copies and clears the flags under the lock, then reads the
 * three strings and writes them whenever bit 0x1 or 0x2 is set. The container, icon and divider
 * are found by id and are never bound.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

import app.json.PermissionInfo;

public class RvItemPermissionBindingImpl extends RvItemPermissionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 come from these ids; slots 0 to 3 are the bound root and texts, seven in
        // all.
        sViewsWithIds.put(R.id.ll_container, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public RvItemPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RvItemPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text slots are not in field order: title is slot 1, subtitle slot 3 and value slot
        // 2; swapping these casts would show the strings in the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the four bound views only.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2, which alone passes the 0x3 mask, so the first pass fills the
        // texts even before setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 12 is the id of the item variable
        if (12 == variableId) {
            setItem((PermissionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PermissionInfo Item) {
        this.mitem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // The field and flag are set before the rebind request, so the scheduled pass sees the new
        // item.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemPermission = null;
        PermissionInfo Item = mitem;
        java.lang.String ItemTypeDesc = null;
        java.lang.String ItemDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null and clears every text view.
                if (Item != null) {
                    // read Item.permission
                    ItemPermission = Item.getPermission();
                    // read Item.desc
                    ItemDesc = Item.getDesc();
                    // read Item.typeDesc
                    ItemTypeDesc = Item.getTypeDesc();
                }
        }
        // Example: flags 0x1 after setItem give 0x1 & 0x3 = 1, so all three texts are rewritten
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ItemPermission);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, ItemTypeDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, ItemDesc);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
