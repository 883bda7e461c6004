/*
 * Adds colour, alpha, highlight line width, drawable and antialiasing settings to axis providers.
 */
package chart;

import android.graphics.drawable.Drawable;

public interface BarLineDataProvider extends ChartAxisProvider {
    int getColor();

    int getAlpha();

    float getHighlightLineWidth();

    Drawable getDrawable();

    boolean isAntialiased();
}
