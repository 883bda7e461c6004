/*
 * Declares the item slot and the root LinearLayout of a laboratory row; subclasses supply setItem,
 * which takes a LaboratoryInfo that may be null.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.json.LaboratoryInfo;

public abstract class RvItemLaboratoryBinding extends ViewDataBinding {
    @Nullable
    public LaboratoryInfo mitem;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public RvItemLaboratoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    public abstract void setItem(@Nullable LaboratoryInfo item);
}
