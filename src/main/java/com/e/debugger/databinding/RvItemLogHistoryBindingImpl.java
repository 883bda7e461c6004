/*
 * Binds one log-history entry to its row: the checkbox is shown and checked from the item's
 * visible and selected fields, and two text views show its mac and its timestamp as formatted by
 * UserHelper.formatTime. setItem stores the LogHistoryData, raises bit 0x1 and requests a rebind;
 * invalidateAll, called at the end of construction, sets bit 0x2. executeBindings copies and
 * clears mDirtyFlags under the lock, reads the item's fields once, and writes all four view
 * properties whenever either bit is set. The swipe menu, content layout, label and button are
 * found by id and are not bound to any item value.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;
import com.quavelin.database.LogHistoryData;

public class RvItemLogHistoryBindingImpl extends RvItemLogHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 are filled by view id; slots 0 to 3 are the bound views, eight slots in
        // all.
        sViewsWithIds.put(R.id.swipe_menu, 4);
        sViewsWithIds.put(R.id.cl_content, 5);
        sViewsWithIds.put(R.id.tv_label, 6);
        sViewsWithIds.put(R.id.btn_action, 7);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public RvItemLogHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RvItemLogHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the base constructor: button from slot 7, checkbox 3,
        // container 5, swipe menu 4, mac 2, label 6, time 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.e.debugger.widget.ExSwipeMenuLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Only the bound views in slots 0 to 3 have their tags cleared.
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.macView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so the first pass runs even with no item set.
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
        // 9 is the id of the item variable
        if (9 == variableId) {
            setItem((LogHistoryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LogHistoryData Item) {
        this.mitem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // Clearing under the lock lets a setItem that races with this pass leave a new bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        boolean ItemVisible = false;
        long ItemTimeStamp = 0;
        int BooleanGoneBooleanVisible = 0;
        java.lang.String ItemTimeStampJavaLangStringForBoolean = null;
        LogHistoryData Item = mitem;
        java.lang.String ItemMac = null;
        boolean ItemSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: not visible, timestamp 0, no
                // mac, not selected, so the checkbox ends up hidden and unchecked and the mac text
                // is cleared.
                if (Item != null) {
                    // read Item.visible
                    ItemVisible = Item.visible;
                    // read Item.timeStamp
                    ItemTimeStamp = Item.timeStamp;
                    // read Item.mac
                    ItemMac = Item.mac;
                    // read Item.selected
                    ItemSelected = Item.selected;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read Item.visible ? View.VISIBLE : View.GONE
                BooleanGoneBooleanVisible = ((ItemVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Item.timeStamp.format()
                ItemTimeStampJavaLangStringForBoolean = app.ble.gatt.UserHelper.INSTANCE.formatTime(ItemTimeStamp);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Checked state and visibility are both written on every pass, so no value from an
            // earlier item survives a rebind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, ItemSelected);
            this.checkBox.setVisibility(BooleanGoneBooleanVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.macView, ItemMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, ItemTimeStampJavaLangStringForBoolean);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): ItemVisible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): ItemVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
