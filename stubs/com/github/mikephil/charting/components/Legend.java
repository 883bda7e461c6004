// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): the chart's legend, one coloured mark and label per data set.
package com.github.mikephil.charting.components;

/**
 * Only on or off in this stub; MPAndroidChart's Legend also keeps its form, position and entries.
 */
public class Legend extends ComponentBase {
}
