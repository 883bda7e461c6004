// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): the base of the chart's components.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** setEnabled as the app calls it. */
    public void g(boolean enabled) {
        setEnabled(enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
