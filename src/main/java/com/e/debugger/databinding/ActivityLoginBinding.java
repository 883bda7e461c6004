/*
 * Declares the views and the included title binding that a binding for this layout exposes, each
 * final and set once from the constructor. The constructor lists contentPanel, topPanel and
 * bottomPanel, then titleText, subtitleText and actionText, in an order that differs from the
 * field declarations. Assignment is by name, so only the implementing subclass's argument order
 * has to match the parameter list.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView logoImage;
    /**
     * An included layout's binding rather than a view, with its own pending work and lifecycle
     * owner.
     */
    @NonNull
    public final com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout;
    /**
     * topPanel and bottomPanel are RelativeLayouts, while contentPanel between them in the
     * parameter list is a LinearLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout bottomPanel;
    @NonNull
    public final android.widget.LinearLayout contentPanel;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.RelativeLayout topPanel;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;

    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        , android.widget.ImageView backImage
        , android.widget.ImageView logoImage
        , com.e.debugger.databinding.IncludeLayoutTitleBinding titleLayout
        , android.widget.LinearLayout contentPanel
        , android.widget.RelativeLayout topPanel
        , android.widget.RelativeLayout bottomPanel
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.backImage = backImage;
        this.logoImage = logoImage;
        this.titleLayout = titleLayout;
        this.bottomPanel = bottomPanel;
        this.contentPanel = contentPanel;
        this.actionText = actionText;
        this.topPanel = topPanel;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
