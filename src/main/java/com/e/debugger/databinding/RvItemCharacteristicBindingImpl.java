/*
 * Binds one GATT characteristic row: setCharacteristic, or setVariable with id 1, stores a
 * GattServiceInfo, sets a dirty bit and schedules a rebind, and executeBindings later copies its
 * display name, property name and UUID into three text views and shows or hides four icons by its
 * readable, notifiable, indicatable and writable flags. The constructor calls invalidateAll, so
 * the first pass fills every view even if no characteristic is ever set. dirtyFlags, guarded by
 * synchronized(this), links the setters to the binding pass, which snapshots and clears it before
 * it touches any view.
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

import app.json.GattServiceInfo;

public class RvItemCharacteristicBindingImpl extends RvItemCharacteristicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id go to fixed slots 8 to 13 of the 14-slot bindings array; slots 0 to 7
        // are filled from the layout's binding tags, and those are the eight views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 8);
        sViewsWithIds.put(R.id.I7, 9);
        sViewsWithIds.put(R.id.V6, 10);
        sViewsWithIds.put(R.id.b2, 11);
        sViewsWithIds.put(R.id.J7, 12);
        sViewsWithIds.put(R.id.i8, 13);
    }
    @NonNull
    public final ConstraintLayout rootLayout2;

    // 0x1: characteristic changed, 0x2: full rebind; higher bits record the visibility branches taken
    public long dirtyFlags = -1L;
    public RvItemCharacteristicBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 14 views, each placed by its
        // binding tag or by sViewsWithIds; the next constructor unpacks it by index.
        this(component, root, mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }
    public RvItemCharacteristicBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange handles no ids. The slots are cast in the order the base class constructor
        // takes its views.
        super(component, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (View) bindings[13]
            );
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // for other code.
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // Replaces the -1 the field starts with by the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any earlier bits; 0x2 alone still passes the 0x3
                // mask in executeBindings, so every view is rewritten.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings zeroes the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled; any other id returns false, telling the caller this binding has no
        // such variable. A value of another type under id 1 throws ClassCastException at the cast.
        switch (variableId) {
            case 1 :
                setCharacteristic((GattServiceInfo) variable);
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
    }

    @Override
    public void setCharacteristic(@Nullable GattServiceInfo characteristic) {
        // A null characteristic is accepted and blanks the whole row on the next pass.
        this.mCharacteristic = characteristic;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, then schedules executeBindings. Several calls
        // before that pass only OR the same bit, so they collapse into one pass that binds the
        // latest value.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change callback is declined.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The shared bits are copied and zeroed under the lock, so a setter that runs during the
        // rest of this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GattServiceInfo characteristic = mCharacteristic;
        boolean characteristicIsReadable = false;
        int characteristicIsNotifiableViewVISIBLEViewGONE = 0;
        String characteristicDisplayName = null;
        String characteristicUuid = null;
        boolean characteristicIsIndicatable = false;
        int characteristicIsReadableViewVISIBLEViewGONE = 0;
        String characteristicPropertyName = null;
        int characteristicIsIndicatableViewVISIBLEViewGONE = 0;
        boolean characteristicIsWritable = false;
        boolean characteristicIsNotifiable = false;
        int characteristicIsWritableViewVISIBLEViewGONE = 0;

        // 0x3 covers both the setter bit and the full-rebind bit. With a null characteristic all
        // four booleans stay false and all strings null, so every icon is hidden and every text
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {


                if (characteristic != null) {
                    // read characteristic.readable
                    characteristicIsReadable = characteristic.isReadable();
                    // read characteristic.notifiable
                    characteristicIsNotifiable = characteristic.isNotifiable();
                    // read characteristic.indicatable
                    characteristicIsIndicatable = characteristic.isIndicatable();
                    // read characteristic.writable
                    characteristicIsWritable = characteristic.isWritable();
                    // read characteristic.uuid
                    characteristicUuid = characteristic.getUuid();
                    // read characteristic.displayName
                    characteristicDisplayName = characteristic.getDisplayName();
                    // read characteristic.propertyName
                    characteristicPropertyName = characteristic.getPropertyName();
                }
            // Readable records 0x200 when true and 0x100 when false; notifiable, indicatable and
            // writable use 0x20/0x10, 0x8/0x4 and 0x80/0x40. These bits go only into the local
            // copy, so the field zeroed above stays 0.
            if((dirtyFlags & 0x3L) != 0) {
                if(characteristicIsReadable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(characteristicIsNotifiable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(characteristicIsIndicatable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(characteristicIsWritable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read characteristic.readable ? View.VISIBLE : View.GONE
                characteristicIsReadableViewVISIBLEViewGONE = ((characteristicIsReadable) ? (View.VISIBLE) : (View.GONE));
                // read characteristic.notifiable ? View.VISIBLE : View.GONE
                characteristicIsNotifiableViewVISIBLEViewGONE = ((characteristicIsNotifiable) ? (View.VISIBLE) : (View.GONE));
                // read characteristic.indicatable ? View.VISIBLE : View.GONE
                characteristicIsIndicatableViewVISIBLEViewGONE = ((characteristicIsIndicatable) ? (View.VISIBLE) : (View.GONE));
                // read characteristic.writable ? View.VISIBLE : View.GONE
                characteristicIsWritableViewVISIBLEViewGONE = ((characteristicIsWritable) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icons map to flags as imageView2 indicatable, imageView3 notifiable, imageView4
            // readable, imageView5 writable. Example: readable and writable true, the other two
            // false, gives imageView4 and imageView5 VISIBLE and imageView2 and imageView3 GONE,
            // which also frees their layout space.
            this.imageView2.setVisibility(characteristicIsIndicatableViewVISIBLEViewGONE);
            this.imageView3.setVisibility(characteristicIsNotifiableViewVISIBLEViewGONE);
            this.imageView4.setVisibility(characteristicIsReadableViewVISIBLEViewGONE);
            this.imageView5.setVisibility(characteristicIsWritableViewVISIBLEViewGONE);
            // textView1 gets the display name, textView2 the property name and textView4 the UUID;
            // a null string leaves the view empty.
            TextViewBindingAdapter.setText(this.textView1, characteristicDisplayName);
            TextViewBindingAdapter.setText(this.textView2, characteristicPropertyName);
            TextViewBindingAdapter.setText(this.textView4, characteristicUuid);
        }
    }
}
