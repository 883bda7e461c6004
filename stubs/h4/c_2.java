// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): ILineDataSet under its obfuscated name.
package h4;

public interface c_2 {

    /** getEntryCount. */
    int S();
}
