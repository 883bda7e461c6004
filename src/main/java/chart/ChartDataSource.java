/*
 * Queries a chart makes of its data: entries under touch points, highlights, data sets by index,
 * axis ranges, legend form and renderer, formatting and visibility flags. It also has a few
 * setters for the description, circle colour and marker.
 */
package chart;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import components.Axis;
import components.Legend;

import data.DataLookup;
import data.DataPoint;

import formatter.DataFormatter;

import renderer.LegendRenderer;

import java.util.List;

public interface ChartDataSource {
    DataPoint getEntryForPixels(float pixelX, float pixelY, DataLookup.Direction closestDirection);

    Axis.AxisDependency getAxisDependency();

    float getScaleX();

    float getScaleY();

    /**
     * Returns a raw List, so callers must cast its elements themselves.
     */
    List getHighlightsAt(float xVal);

    DataPoint getDataSetByIndex(int index);

    DataPoint getHighlightByTouchPoint(float x, float y);

    void setDescriptionText(String description);

    float getMinOffset();

    /**
     * Also a raw List, with the same need to cast.
     */
    List getDataSets();

    LegendRenderer getLegendRenderer();

    Typeface getTypeface();

    void calcMinMax(float fromX, float toX);

    boolean isInDataSet(DataPoint set);

    float getXChartMax();

    boolean isVisible();

    float getYChartMin();

    Legend.LegendForm getLegendForm();

    int getEntryCountByIndex(int index);

    void setCircleColor(int colorDefault);

    int getColorByIndex(int index);

    String getLabel();

    int getDataSetCountTotal();

    int getMaxVisibleCount();

    DataFormatter getFormatter();

    float getYRange();

    boolean isInverted();

    boolean isDrawEnabled();

    boolean isHighlightEnabled();

    DashPathEffect getDashPathEffect();

    void setMarker(DataFormatter marker);

    boolean isLegendEnabled();

    float getLineWidth();

    int getIndexOfDataSet(DataPoint set);
}
