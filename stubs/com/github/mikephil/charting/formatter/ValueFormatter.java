// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): turns an axis value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
