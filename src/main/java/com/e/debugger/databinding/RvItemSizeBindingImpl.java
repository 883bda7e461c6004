/*
 * Shows a SizeItem's label in a single TextView. setSize, or setVariable with BR.size, stores the
 * item, sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears the bits under
 * a lock, reads the label and writes it. The constructor's invalidateAll sets bit 0x2, so the text
 * is bound once even with no item.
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

public class RvItemSizeBindingImpl extends RvItemSizeBinding {

    /**
     * No included layouts and no id-only views, so mapBindings finds both views by their tags.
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
     * Root FrameLayout, held privately because the abstract class has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RvItemSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: the root at 0 and the size text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvItemSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the lookup tags, then records this binding on the root so bind can find it
        // later.
        this.mboundView0.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the null flag, which is enough for executeBindings to rewrite the
                // label.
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
        // Only BR.size is handled; other ids return false.
        if (BR.size == variableId) {
            setSize((app.json.SizeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSize(@Nullable app.json.SizeItem size) {
        this.mSize = size;
        synchronized(this) {
            // Marks the item bit under the lock, then notifies listeners and schedules a rebind
            // outside it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.size);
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
            // Flags are read and cleared together so a concurrent setSize is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.json.SizeItem size = mSize;
        java.lang.String sizeLabel = null;
        // For example, after construction the flags are 0x2 and 0x2 & 0x3 is non-zero, so the
        // label is read; with a null size it stays null and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (size != null) {
                sizeLabel = size.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, sizeLabel);
        }
    }

    /**
     * Replaced with 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): size
        flag 1 (0x2L): null
    flag mapping end*/
}
