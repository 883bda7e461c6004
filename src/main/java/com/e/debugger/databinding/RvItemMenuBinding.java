/*
 * Declares a menu row's title text and divider views and the MenuInfo slot the binding fills; the
 * two views are set once in the constructor and subclasses supply setItem.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.json.MenuInfo;

public abstract class RvItemMenuBinding extends ViewDataBinding {
    @Nullable
    public MenuInfo mitem;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.view.View divider;

    public RvItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
    }
    public abstract void setItem(@Nullable MenuInfo item);
}
