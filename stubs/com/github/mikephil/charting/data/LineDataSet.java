// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): a line's entries and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

import h4.c_2;

public class LineDataSet implements c_2 {

    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private Mode mode = Mode.LINEAR;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    /**
     * These three are only stored and nothing reads them, so no fill or highlight is drawn, unlike
     * MPAndroidChart.
     */
    private int fillAlpha = 85;
    private int fillColor = Color.rgb(140, 234, 255);
    private int highlightColor = Color.rgb(255, 187, 115);
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 17f;
    private boolean drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        // The list is copied, so later changes to the caller's list do not reach the chart, unlike
        // MPAndroidChart, which keeps the given list.
        this.entries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        this.label = label;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** setColor. */
    public void f0(int color) {
        this.color = color;
    }

    /** setDrawCircles. */
    public void x0(boolean enabled) {
        drawCircles = enabled;
    }

    /** setLineWidth. */
    public void s0(float width) {
        lineWidth = width;
    }

    /** setCircleRadius. */
    public void v0(float radius) {
        circleRadius = radius;
    }

    /** setFillAlpha. */
    public void q0(int alpha) {
        fillAlpha = alpha;
    }

    /** setFillColor. */
    public void r0(int color) {
        fillColor = color;
    }

    /** setHighLightColor. */
    public void p0(int color) {
        highlightColor = color;
    }

    /** setValueTextColor. */
    public void t(int color) {
        valueTextColor = color;
    }

    /** setValueTextSize. */
    public void h0(float size) {
        valueTextSize = size;
    }

    /** setDrawValues. */
    public void g0(boolean enabled) {
        drawValues = enabled;
    }

    /** setCircleColor. */
    public void u0(int color) {
        circleColor = color;
    }

    /** setDrawCircleHole. */
    public void w0(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public int S() {
        return entries.size();
    }

    public void addEntry(Entry entry) {
        entries.add(entry);
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public Mode getMode() {
        return mode;
    }

    public int getColor() {
        return color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
