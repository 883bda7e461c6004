// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): the horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * Only two of MPAndroidChart's five positions, so Q throws for any other name.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** setPosition as the app calls it, with the obfuscated enum. */
    public void Q(c4.g_2.a_2 position) {
        setPosition(XAxisPosition.valueOf(position.name()));
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
