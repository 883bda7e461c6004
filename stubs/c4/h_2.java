// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): YAxis under its obfuscated name, with AxisDependency as a_2.
package c4;

import com.github.mikephil.charting.components.YAxis;

public class h_2 extends YAxis {

    public enum a_2 { LEFT, RIGHT }

    public h_2(AxisDependency dependency) {
        super(dependency);
    }
}
