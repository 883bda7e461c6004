/*
 * Adds bar and line drawing settings: bar spacing, rounded corners, stacking, borders, fill
 * colours by index, line offset, circle radius and count, and dashing.
 */
package chart;

import android.graphics.DashPathEffect;

import data.BarBorder;

import formatter.CornerFormatter;

public interface LineDataProvider extends BarLineDataProvider {
    float getBarSpace();

    CornerFormatter getRoundedCorners();

    boolean isStacked();

    BarBorder.Format getBarBorderFormat();

    int getFillColorByIndex(int index);

    boolean isBarBorderEnabled();

    float getLineOffset();

    int getBarCount();

    float getCircleRadius();

    DashPathEffect getDashPattern();

    boolean isDashed();

    int getCircleCount();
}
