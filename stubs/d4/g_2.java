// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): Entry under its obfuscated name.
package d4;

import com.github.mikephil.charting.data.Entry;

public class g_2 extends Entry {

    public g_2(float x, float y) {
        super(x, y);
    }
}
