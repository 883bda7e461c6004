/*
 * Shows one laboratory entry as an image and a name inside a card. setItem stores the
 * LaboratoryInfo, raises bit 0x1 and requests a rebind; executeBindings then passes the item's
 * resource id to the resId adapter for the image view and its name to the text view. The
 * constructor resolves four views, the LinearLayout in slot 3 by R.id.ll_laboratory, and calls
 * invalidateAll so the first pass runs with bit 0x2 set.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

import app.json.LaboratoryInfo;

public class RvItemLaboratoryBindingImpl extends RvItemLaboratoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is found by this id; it is passed up as rootLayout and is not bound to any value.
        sViewsWithIds.put(R.id.ll_laboratory, 3);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public RvItemLaboratoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 to 2 hold the bound card, image and text, and 3 the id-mapped layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RvItemLaboratoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Only the three bound views have their tags cleared; the layout in slot 3 is left as it
        // is.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, which does not matter because 0x2 also
                // passes the 0x3 mask and the pass reads mitem directly.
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
        // 8 is the id of the item variable
        if (8 == variableId) {
            setItem((LaboratoryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LaboratoryInfo Item) {
        this.mitem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Flags are copied and cleared in one locked step, so a setItem during the pass sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemResourceId = 0;
        java.lang.String ItemName = null;
        LaboratoryInfo Item = mitem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the resource id stays 0 and the name null, so the adapter
                // receives 0 and the text is cleared.
                if (Item != null) {
                    // read Item.name
                    ItemName = Item.getName();
                    // read Item.resourceId
                    ItemResourceId = Item.getResourceId();
                }
        }
        // Example: setItem alone leaves 0x1, and 0x1 & 0x3 = 1, so both the image and the text are
        // updated.
        if ((dirtyFlags & 0x3L) != 0) {
            com.e.debugger.adapters.BindingAdaptersKt.resId(this.mboundView1, ItemResourceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
