// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): LineDataSet under its obfuscated name, with Mode as a_2.
package d4;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class i_2 extends LineDataSet {

    public enum a_2 { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public i_2(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** setAxisDependency. */
    public void e0(c4.h_2.a_2 dependency) {
        setAxisDependency(YAxis.AxisDependency.valueOf(dependency.name()));
    }

    /** setMode. */
    public void y0(a_2 mode) {
        setMode(Mode.valueOf(mode.name()));
    }
}
