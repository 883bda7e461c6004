/*
 * Adds text and highlight visibility, text size and a dash effect.
 */
package chart;

import android.graphics.DashPathEffect;

public interface ChartAxisProvider extends ChartDataProvider {
    boolean isTextVisible();

    boolean isHighlightVisible();

    float getTextSize();

    DashPathEffect getPathEffect();
}
