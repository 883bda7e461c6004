/*
 * Holds the thirteen views of a service row and the DeviceInfo it shows, and offers static inflate
 * methods that build the binding from the rv_item_service layout. inflate(inflater) takes
 * DataBindingUtil's default component and hands it to inflate(inflater, component), which calls
 * inflateInternal with no parent and attach set to false. The result is cast to this abstract
 * type, and setItem is left for the concrete class to implement.
 */
package com.e.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.debugger.R;

import app.json.DeviceInfo;

public abstract class RvItemServiceBinding extends ViewDataBinding {
    @Nullable
    public DeviceInfo mitem;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.LinearLayout leftItem;
    @NonNull
    public final android.widget.LinearLayout rightItem;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView valueView;
    @NonNull
    public final android.widget.TextView warningView;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView expandView;
    @NonNull
    public final android.widget.LinearLayout llCharacteristic;
    @NonNull
    public final android.widget.LinearLayout rvCharacteristic;

    /**
     * The thirteen views are stored in parameter order; several share a type, so a caller that
     * swaps two of them still compiles but binds the wrong view.
     */
    public RvItemServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView iconView
        , android.widget.ImageView leftIcon
        , android.widget.LinearLayout leftItem
        , android.widget.LinearLayout rightItem
        , android.widget.TextView titleView
        , android.widget.TextView valueView
        , android.widget.TextView warningView
        , android.view.View divider
        , android.widget.ImageView expandView
        , android.widget.LinearLayout llCharacteristic
        , android.widget.LinearLayout rvCharacteristic
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.iconView = iconView;
        this.leftIcon = leftIcon;
        this.leftItem = leftItem;
        this.rightItem = rightItem;
        this.titleView = titleView;
        this.valueView = valueView;
        this.warningView = warningView;
        this.divider = divider;
        this.expandView = expandView;
        this.llCharacteristic = llCharacteristic;
        this.rvCharacteristic = rvCharacteristic;
    }

    @NonNull
    public static RvItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards the default component so both overloads inflate the same way.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null as parent and false for attach leaves the root detached, so the caller must
        // add the binding's root view to a container itself.
        return (RvItemServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_service, null, false, component);
    }

    public abstract void setItem(@Nullable DeviceInfo item);
}
