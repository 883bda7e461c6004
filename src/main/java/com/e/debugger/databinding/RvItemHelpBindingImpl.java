/*
 * Binds one help entry to a card: setHelpItem stores the HelpInfo, raises bit 0x1 in mDirtyFlags
 * and requests a rebind, and executeBindings then puts the question into the first text view and
 * the answer into the second. The constructor resolves the three views from the bindings array and
 * ends with invalidateAll, which sets bit 0x2 so the first pass runs even before any item is set.
 * mDirtyFlags is shared by the setter and the binding pass and is only read or written inside
 * synchronized(this).
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.json.HelpInfo;

public class RvItemHelpBindingImpl extends RvItemHelpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public RvItemHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indices 0 to 2, match the three views read back in the next constructor;
        // sViewsWithIds is null, so no view here is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RvItemHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view's tag is cleared once it has been taken from the array, so the lookup markers
        // do not stay on the views.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills the views; if no item has been set yet,
        // both texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1, but 0x2 also passes the 0x3
                // mask in executeBindings, so the pass still reads the current mHelpItem.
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
        // 7 is the id of the helpItem variable
        if (7 == variableId) {
            setHelpItem((HelpInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpItem(@Nullable HelpInfo HelpItem) {
        // The field is written before the flag and the rebind request, so the pass they trigger
        // reads the new item.
        this.mHelpItem = HelpItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setHelpItem that arrives during
        // this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String helpItemAnswer = null;
        HelpInfo helpItem = mHelpItem;
        java.lang.String helpItemQuestion = null;

        // Example: after setHelpItem alone the flags are 0x1, and 0x1 & 0x3 = 1, so both texts are
        // rebuilt; after invalidateAll, 0x2 & 0x3 = 2 also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so both text views are cleared rather than
                // keeping earlier text.
                if (helpItem != null) {
                    // read helpItem.answer
                    helpItemAnswer = helpItem.getAnswer();
                    // read helpItem.question
                    helpItemQuestion = helpItem.getQuestion();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, helpItemQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, helpItemAnswer);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpItem
        flag 1 (0x2L): null
    flag mapping end*/
}
