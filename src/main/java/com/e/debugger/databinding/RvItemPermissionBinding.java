/*
 * Declares the views of a permission row (an icon, a container layout, title, subtitle and value
 * texts, and a divider) and the PermissionInfo slot the binding fills. The base constructor stores
 * each view as given; subclasses decide which array entry feeds each parameter and implement
 * setItem.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.json.PermissionInfo;

public abstract class RvItemPermissionBinding extends ViewDataBinding {
    @Nullable
    public PermissionInfo mitem;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView valueView;
    @NonNull
    public final android.view.View divider;

    /**
     * Parameter order is fixed as icon, container, title, subtitle, value, divider; three of them
     * are TextViews, so a misordered call compiles but binds the wrong view.
     */
    public RvItemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.LinearLayout container
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView valueView
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.divider = divider;
    }
    public abstract void setItem(@Nullable PermissionInfo item);
}
