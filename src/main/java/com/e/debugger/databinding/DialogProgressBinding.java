/*
 * Exposes the single CircleProgressView of a progress dialog as a final field, set once by the
 * constructor after the base ViewDataBinding is initialised.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogProgressBinding extends ViewDataBinding {
    @NonNull
    public final at.grabner.circleprogress.CircleProgressView progressView;

    public DialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , at.grabner.circleprogress.CircleProgressView progressView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
    }

}
