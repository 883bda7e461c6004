/*
 * Binds one CustomerCommand row: setCustomerCommand, or setVariable with id 3, stores the command,
 * sets dirty bit 0x1 and schedules a rebind, and executeBindings passes the command's resId to
 * BindingAdaptersKt.resId for iconView and puts its text into titleView. invalidateAll in the
 * constructor forces one full pass. dirtyFlags carries pending work from the setters to that pass
 * under synchronized(this).
 */
package com.e.debugger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.debugger.R;
import com.e.debugger.adapters.BindingAdaptersKt;
import com.e.debugger.data.CustomerCommand;

public class RvItemCommandBindingImpl extends RvItemCommandBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two id-found views fill slots 3 and 4 of the 5-slot array; slots 0 to 2 come from
        // binding tags and are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.O, 3);
        sViewsWithIds.put(R.id.u1, 4);
    }
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    // 0x1: command changed, 0x2: full rebind
    public long dirtyFlags = -1L;
    public RvItemCommandBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    public RvItemCommandBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 3, 4 and 0 go to the base class; iconView and titleView are declared only here and
        // come from slots 1 and 2.
        super(component, root, 0
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            );
        this.contentLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment keeps only the full-rebind bit, which passes the 0x3 mask so both
                // views are rewritten.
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
        // Only id 3 is accepted; other ids return false, and a value of another type under id 3
        // throws ClassCastException.
        if (3 == variableId) {
            setCustomerCommand((CustomerCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomerCommand(@Nullable CustomerCommand customerCommand) {
        this.mCustomerCommand = customerCommand;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Fires property change id 3 and schedules the pass; calls made before it runs merge into
        // one rebind.
        notifyPropertyChanged(3);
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
        // Snapshot and zero under the lock, so a setter that runs during this pass sets a fresh
        // bit for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CustomerCommand customerCommand = mCustomerCommand;
        int customerCommandResId = 0;
        String customerCommandText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no command, resId stays 0 and the text null, and both are still handed to
                // the views below.
                if (customerCommand != null) {
                    // read customerCommand.resId()
                    customerCommandResId = customerCommand.resId();
                    // read customerCommand.text()
                    customerCommandText = customerCommand.text();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The resource id goes through the project's resId adapter rather than a direct
            // setter, so what 0 does is up to that adapter.
            BindingAdaptersKt.resId(this.iconView, customerCommandResId);
            TextViewBindingAdapter.setText(this.titleView, customerCommandText);
        }
    }
}
