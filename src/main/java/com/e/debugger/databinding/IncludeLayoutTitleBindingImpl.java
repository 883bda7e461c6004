/*
 * Fills the title bar views of IncludeLayoutTitleBinding from one ViewConfig. The title and action
 * texts, the back button, the right icon image and the right icon's visibility all come from that
 * object. Two dirty bits drive the work: 0x1 is set by setConfig, and 0x2 by invalidateAll,
 * including the call in the constructor. executeBindings runs its whole body when either bit is
 * set. A config reaches this class only through setConfig or through setVariable with the BR.head
 * id. setConfig stores the value, marks 0x1, announces the property change and requests a rebind.
 * The next pass then reads the getters and pushes the values into the views through
 * TextViewBindingAdapter and BindingAdaptersKt.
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
import com.e.debugger.adapters.BindingAdaptersKt;

public class IncludeLayoutTitleBindingImpl extends IncludeLayoutTitleBinding {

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

    public IncludeLayoutTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the bindings array. Slot 0 is the root LinearLayout and slots 1 to 5 are the
        // five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeLayoutTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the parent's parameters: 1 is backButton, 2 titleText, 3
        // progressView, 4 tvAction and 5 rightIcon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.progressView.setTag(null);
        this.tvAction.setTag(null);
        this.rightIcon.setTag(null);
        // Registers this binding on root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, the bit for a full refresh, so the next pass rewrites every view even
                // when setConfig was never called.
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
        // Only the BR.head id is accepted. Any other id returns false, and the stored config is
        // left unchanged.
        if (BR.head == variableId) {
            setConfig((app.json.ViewConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfig(@Nullable app.json.ViewConfig config) {
        // The field is written before the flag, so the pass that this call schedules reads the new
        // config.
        this.mConfig = config;
        synchronized(this) {
            // OR keeps any 0x2 that is already pending, so a full refresh is not lost when a
            // config arrives first.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about BR.head before the views are rewritten, because the
        // rebind runs later.
        notifyPropertyChanged(BR.head);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.json.ViewConfig config = mConfig;
        java.lang.String configTitle = null;
        boolean configChecked = false;
        int configBackgroundResId = 0;
        boolean configDismissable = false;
        java.lang.String configSubtitle = null;
        // Both bits mean the same work here. For example, right after construction the flags are
        // 0x2, and 0x2 & 0x3 is 0x2, so the views are written.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null config leaves the defaults in place: null texts, checked false, icon resource
            // 0 and dismissable false, which hides rightIcon.
            if (config != null) {
                configTitle = config.getTitle();
                configChecked = config.isChecked();
                configBackgroundResId = config.getBackgroundResId();
                configDismissable = config.isDismissable();
                configSubtitle = config.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, configTitle);
            BindingAdaptersKt.back(this.backButton, configChecked);
            BindingAdaptersKt.resId(this.rightIcon, configBackgroundResId);
            // rightIcon uses GONE rather than INVISIBLE when not dismissable, so it takes no space
            // in the root LinearLayout.
            this.rightIcon.setVisibility(configDismissable ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.tvAction, configSubtitle);
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x2. Bit 0 belongs to config and bit 1
     * to a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): null
    flag mapping end*/
}
