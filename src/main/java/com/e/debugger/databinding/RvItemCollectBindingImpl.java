/*
 * Binds one CollectData row: setCollectData, or setVariable with id 2, stores the data, sets dirty
 * bit 0x1 and schedules a rebind, and executeBindings copies its mac field into macView.
 * invalidateAll in the constructor sets the full-rebind bit, so the first pass runs even before
 * any data arrives. dirtyFlags is shared between the setters and that pass under
 * synchronized(this).
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.debugger.R;
import com.quavelin.database.CollectData;

public class RvItemCollectBindingImpl extends RvItemCollectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Id-found views take slots 2 to 6 of the 7-slot bindings array; slots 0 and 1 come from
        // binding tags, which is why cardView and macView have their tags cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i1, 2);
        sViewsWithIds.put(R.id.L6, 3);
        sViewsWithIds.put(R.id.o2, 4);
        sViewsWithIds.put(R.id.m1, 5);
        sViewsWithIds.put(R.id.X5, 6);
    }

    // 0x1: collect data changed, 0x2: full rebind
    public long dirtyFlags = -1L;
    public RvItemCollectBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }
    public RvItemCollectBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.cardView.setTag(null);
        this.macView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so macView is written once even if setCollectData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the full-rebind bit alone, which still passes the 0x3 mask in
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false, and a value of another type under id
        // 2 throws ClassCastException.
        if (2 == variableId) {
            setCollectData((CollectData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollectData(@Nullable CollectData collectData) {
        this.mCollectData = collectData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Fires property change id 2, then schedules the pass; repeated calls before it runs only
        // OR the same bit and yield one pass with the latest data.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change callback is handled.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setter calls made during this pass mark a new pass
        // rather than vanish.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectData collectData = mCollectData;
        String collectDataMac = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null CollectData leaves the mac null, which empties macView.
                if (collectData != null) {
                    // read CollectData.mac
                    collectDataMac = collectData.mac;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.macView, collectDataMac);
        }
    }
}
