/*
 * Holds six views of one dialog: an EditText, an ImageView, a RelativeLayout container and three
 * TextViews. All are final and non-null, and the constructor sets each one once from whatever a
 * subclass found in the inflated tree.
 */
package com.e.debugger.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHexEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView unitText;

    public DialogHexEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , ImageView iconView
        , RelativeLayout container
        , TextView titleText
        , TextView summaryText
        , TextView unitText
    ) {
        // _localFieldCount is the number of observable fields the binding tracks; the subclass in
        // this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.unitText = unitText;
    }

}
