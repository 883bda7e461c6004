// Stand-in for FastBle's read callback (BleReadCallback), under the obfuscated name y2.g_2.
package y2;

public abstract class g_2 {
    public abstract void e(a3.a_2 exception);

    public abstract void f(byte[] data);
}
