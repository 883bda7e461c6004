// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): the chart's description label.
package com.github.mikephil.charting.components;

/**
 * Holds nothing in this stub; MPAndroidChart's Description also keeps its text, font and position.
 */
public class Description extends ComponentBase {
}
