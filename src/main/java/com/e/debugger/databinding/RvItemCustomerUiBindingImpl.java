/*
 * Binds one CustomerUiData row: setCustomerUi, or setVariable with id 4, stores the data, sets
 * dirty bit 0x1 and schedules a rebind, and executeBindings writes its name to nameView and its
 * timeStamp, formatted by UserHelper.formatTime, to timeView. The constructor calls invalidateAll,
 * so a first full pass always runs. dirtyFlags, shared under synchronized(this), carries pending
 * work from the setters to that pass, and the many other row views are only held, never written
 * here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.debugger.R;
import app.ble.gatt.UserHelper;
import com.quavelin.database.CustomerUiData;

public class RvItemCustomerUiBindingImpl extends RvItemCustomerUiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen views are found by id into slots 3 to 16 of the 17-slot array; slots 0 to 2
        // come from binding tags and become cardView, nameView and timeView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.W, 3);
        sViewsWithIds.put(R.id.g0, 4);
        sViewsWithIds.put(R.id.R1, 5);
        sViewsWithIds.put(R.id.y1, 6);
        sViewsWithIds.put(R.id.H3, 7);
        sViewsWithIds.put(R.id.f8, 8);
        sViewsWithIds.put(R.id.f3, 9);
        sViewsWithIds.put(R.id.I1, 10);
        sViewsWithIds.put(R.id.p2, 11);
        sViewsWithIds.put(R.id.n1, 12);
        sViewsWithIds.put(R.id.u2, 13);
        sViewsWithIds.put(R.id.j1, 14);
        sViewsWithIds.put(R.id.v2, 15);
        sViewsWithIds.put(R.id.s1, 16);
    }
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;

    // 0x1: customer UI data changed, 0x2: full rebind
    public long dirtyFlags = -1L;
    public RvItemCustomerUiBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 17, sIncludes, sViewsWithIds));
    }
    public RvItemCustomerUiBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The base class receives only the id-found views; the three tagged views are kept in this
        // class's own fields.
        super(component, root, 0
            , (ConstraintLayout) bindings[3]
            , (CardView) bindings[4]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (View) bindings[8]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        setRootTag(root);
        // Marks a full rebind so nameView and timeView are written even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone still passes the 0x3 mask, so both texts are
                // rewritten.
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
        // Only id 4 is accepted; other ids return false, and a value of another type throws
        // ClassCastException.
        if (4 == variableId) {
            setCustomerUi((CustomerUiData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomerUi(@Nullable CustomerUiData customerUi) {
        this.mCustomerUi = customerUi;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Fires property change id 4 and schedules the pass; repeated calls before it runs give
        // one pass with the latest data.
        notifyPropertyChanged(4);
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
        // Snapshot and zero under the lock, so changes during this pass mark another pass rather
        // than being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CustomerUiData customerUi = mCustomerUi;
        long customerUiTimeStamp = 0;
        String customerUiName = null;
        String customerUiTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Name and timestamp are read only when data is present; otherwise the name stays
                // null and the timestamp 0, and formatTime still runs on that 0, so timeView gets
                // whatever it returns for 0.
                if (customerUi != null) {
                    // read CustomerUiData.name
                    customerUiName = customerUi.name;
                    // read CustomerUiData.timeStamp
                    customerUiTimeStamp = customerUi.timeStamp;
                }
                // read DataUtilsKt.time(customerUiTimeStamp)
                customerUiTime = UserHelper.INSTANCE.formatTime(customerUiTimeStamp);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name empties nameView; timeView always receives the formatted string.
            TextViewBindingAdapter.setText(this.nameView, customerUiName);
            TextViewBindingAdapter.setText(this.timeView, customerUiTime);
        }
    }
}
