/*
 * Binds a SimpleTextSelectInfo to a row with a title and a checkbox. setItem, also reachable
 * through setVariable with BR.textInfo, stores the value, sets a dirty bit and schedules a rebind.
 * executeBindings then takes and clears the bits under a lock and writes the text and the checked
 * state. The constructor runs invalidateAll, so a bind happens once even if no item is ever given.
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.app.debugger.BR;
import com.app.debugger.R;

public class RvItemSimpleTextSelectBindingImpl extends RvItemSimpleTextSelectBinding {

    /**
     * Both are null: there are no included layouts and no id-only views, so all four views are
     * found by their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Root LinearLayout, kept here because the abstract class exposes no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RvItemSimpleTextSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the root at 0, then the checkbox, the title and the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvItemSimpleTextSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags from each view after lookup, then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.selectBox.setTag(null);
        this.title.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which alone makes executeBindings refresh both
                // views.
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
        // Routes only BR.textInfo to setItem; other ids return false.
        if (BR.textInfo == variableId) {
            setItem((app.json.SimpleTextSelectInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.json.SimpleTextSelectInfo item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x1 marks a new item; the listener call and the rebind request follow outside
            // the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setter racing with this pass re-marks
            // the flags for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.json.SimpleTextSelectInfo item = mItem;
        java.lang.String itemText = null;
        // Defaults to false, so with a null item the checkbox is unchecked and the title is
        // cleared.
        boolean itemSelected = false;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemText = item.getText();
                itemSelected = item.getSelected();
            }
        }
        // Runs for either bit: for example, flags 0x1 give 0x1 & 0x3 = 0x1, so the title and the
        // checkbox both update.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemText);
            CompoundButtonBindingAdapter.setChecked(this.selectBox, itemSelected);
        }
    }

    /**
     * The all-ones start value is overwritten with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
