// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): LineData under its obfuscated name.
package d4;

import com.github.mikephil.charting.data.LineData;

public class h_2 extends LineData {
}
