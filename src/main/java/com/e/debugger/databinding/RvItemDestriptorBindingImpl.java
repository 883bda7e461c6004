/*
 * Binds one GattDescriptorInfo row: setDescriptor, or setVariable with id 5, stores the
 * descriptor, sets dirty bit 0x1 and schedules a rebind, and executeBindings writes its uuidName
 * to two text views and its uuid to a third. invalidateAll in the constructor forces one full
 * pass. dirtyFlags, under synchronized(this), passes pending work from the setters to that pass.
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.debugger.R;

import app.json.GattDescriptorInfo;

public class RvItemDestriptorBindingImpl extends RvItemDestriptorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Id-found views fill slots 4 to 7 of the 8-slot array; slots 0 to 3 come from binding
        // tags, matching the four views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.I7, 4);
        sViewsWithIds.put(R.id.K7, 5);
        sViewsWithIds.put(R.id.L1, 6);
        sViewsWithIds.put(R.id.Y1, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    // 0x1: descriptor changed, 0x2: full rebind
    public long dirtyFlags = -1L;
    public RvItemDestriptorBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }
    public RvItemDestriptorBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are cast in the order the base class constructor takes its views; slot 0 is kept
        // here as rootLayout.
        super(component, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.uuidView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit remains, which passes the 0x3 mask so all three texts
                // are rewritten.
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
        // Only id 5 is accepted; other ids return false, and a value of another type throws
        // ClassCastException.
        if (5 == variableId) {
            setDescriptor((GattDescriptorInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescriptor(@Nullable GattDescriptorInfo descriptor) {
        this.mDescriptor = descriptor;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Fires property change id 5 and schedules the pass; calls before it runs merge into one
        // rebind with the latest descriptor.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and zero under the lock, so a setter during this pass sets a new bit for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GattDescriptorInfo descriptor = mDescriptor;
        String descriptorUuid = null;
        String descriptorUuidName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null descriptor leaves uuid and uuidName null, which empties all three text
                // views.
                if (descriptor != null) {
                    // read descriptor.uuid
                    descriptorUuid = descriptor.getUuid();
                    // read descriptor.uuidName
                    descriptorUuidName = descriptor.getUuidName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // uuidName is written twice, to nameView and to titleView, while uuidView gets the raw
            // uuid.
            TextViewBindingAdapter.setText(this.nameView, descriptorUuidName);
            TextViewBindingAdapter.setText(this.uuidView, descriptorUuid);
            TextViewBindingAdapter.setText(this.titleView, descriptorUuidName);
        }
    }
}
