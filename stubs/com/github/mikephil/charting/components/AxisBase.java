// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): an axis's range, grid, labels and text colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private int textColor = Color.BLACK;
    private float granularity = 1f;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean customMinimum;
    private boolean customMaximum;
    private float axisMinimum;
    private float axisMaximum;
    private int labelCount = 6;
    private ValueFormatter valueFormatter;

    /** setGranularity: the smallest step between two labels. */
    public void I(float granularity) {
        this.granularity = granularity;
    }

    /** setTextColor. */
    public void h(int color) {
        textColor = color;
    }

    /** setDrawGridLines. */
    public void H(boolean enabled) {
        drawGridLines = enabled;
    }

    /** setDrawAxisLine. */
    public void P(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** setAxisMinimum. */
    public void G(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    /** setAxisMaximum. */
    public void F(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    /** resetAxisMaximum: the maximum follows the data again. */
    public void E() {
        customMaximum = false;
    }

    /**
     * The force flag is ignored in this stub; MPAndroidChart keeps it and then draws exactly this
     * many labels.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    /** setLabelCount as the app calls it. */
    public void K(int count, boolean force) {
        setLabelCount(count, force);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** The shown minimum: the set one, else the data's. */
    public float getMinimum(float dataMin) {
        return customMinimum ? axisMinimum : dataMin;
    }

    /** The shown maximum: the set one, else the data's, at least one granularity above the minimum. */
    public float getMaximum(float dataMin, float dataMax) {
        float max = customMaximum ? axisMaximum : dataMax;
        float min = getMinimum(dataMin);
        return max > min ? max : min + Math.max(granularity, 1e-6f);
    }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value);
        }
        return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
