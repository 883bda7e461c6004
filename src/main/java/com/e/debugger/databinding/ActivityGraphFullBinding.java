/*
 * Holds the line chart reference for a layout whose only exposed view is that chart; the
 * implementing subclass supplies the chart and the local field count through the constructor.
 */
package com.e.debugger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGraphFullBinding extends ViewDataBinding {
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;

    public ActivityGraphFullBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart chart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
    }
}
