// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): XAxis under its obfuscated name, with XAxisPosition as a_2.
package c4;

import com.github.mikephil.charting.components.XAxis;

public class g_2 extends XAxis {

    public enum a_2 { TOP, BOTTOM }
}
