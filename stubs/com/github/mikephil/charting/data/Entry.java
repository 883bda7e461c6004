// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): one x/y point of a data set.
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** getX. */
    public float h() {
        return x;
    }

    public float getY() {
        return y;
    }
}
