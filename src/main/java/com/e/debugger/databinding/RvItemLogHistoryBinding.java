/*
 * Holds the views of a log-history row (a swipe menu around a content area with a checkbox, mac,
 * label and time texts, and an action button) plus the LogHistoryData it shows. The views are
 * fixed at construction and stored exactly as the subclass passes them in; setItem, implemented by
 * subclasses, stores the item.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavelin.database.LogHistoryData;

public abstract class RvItemLogHistoryBinding extends ViewDataBinding {
    @Nullable
    public LogHistoryData mitem;
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.e.debugger.widget.ExSwipeMenuLayout swipeMenu;
    @NonNull
    public final android.widget.TextView macView;
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.TextView timeView;

    /**
     * Each view argument must match its field's type and position; several are TextViews, so
     * passing them in the wrong order would still compile but bind the wrong view.
     */
    public RvItemLogHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , android.widget.CheckBox checkBox
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.e.debugger.widget.ExSwipeMenuLayout swipeMenu
        , android.widget.TextView macView
        , android.widget.TextView labelView
        , android.widget.TextView timeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.checkBox = checkBox;
        this.container = container;
        this.swipeMenu = swipeMenu;
        this.macView = macView;
        this.labelView = labelView;
        this.timeView = timeView;
    }
    public abstract void setItem(@Nullable LogHistoryData item);
}
