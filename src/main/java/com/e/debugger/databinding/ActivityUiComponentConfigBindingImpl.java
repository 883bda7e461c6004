/*
 * Maps activity_ui_component_config into its 21 public fields and then tracks only whether a
 * binding pass is pending. mapBindings fills 22 slots: slot 0 is the root FrameLayout and slots 1
 * to 21 go to the superclass in field order. The layout has no includes, no id-only views and no
 * variables, and nothing is observed. As a result, onFieldChange always returns false and a
 * binding pass only clears the single dirty bit.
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

public class ActivityUiComponentConfigBindingImpl extends ActivityUiComponentConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds all 22 slots by their binding tags and finds none
        // through includes or plain ids.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityUiComponentConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus the 21 fields, which makes index 21 the highest slot the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityUiComponentConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observed objects; the casts
        // must match the views at slots 1 to 21 in the order of the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.e.debugger.widget.CustomGridView) bindings[2]
            , (com.e.debugger.widget.component.UiRectView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.e.debugger.widget.component.SwitchButton) bindings[14]
            , (com.e.debugger.widget.component.SwitchButton) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears each view's binding tag now that mapping is done; the root's binding is stored
        // again by setRootTag just below.
        this.mboundView0.setTag(null);
        this.flUiContainer.setTag(null);
        this.alignLineView.setTag(null);
        this.uiRectView.setTag(null);
        this.tvEmpty.setTag(null);
        this.titleBar.setTag(null);
        this.ivBack.setTag(null);
        this.tvRemainTime.setTag(null);
        this.tvSave.setTag(null);
        this.llTools.setTag(null);
        this.ivAdd.setTag(null);
        this.ivEdit.setTag(null);
        this.ivImport.setTag(null);
        this.ivExport.setTag(null);
        this.sbGrid.setTag(null);
        this.sbAlign.setTag(null);
        this.llRectInfo.setTag(null);
        this.tvX.setTag(null);
        this.tvY.setTag(null);
        this.tvWidth.setTag(null);
        this.tvHeight.setTag(null);
        this.tvContainerSize.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a first pass, which, as executeBindings shows, only
        // resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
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
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags under the lock is what makes hasPendingBindings return false after a
        // pass; no view is given a value here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
