// Stand-in for FastBle's write callback (BleWriteCallback), under the obfuscated name y2.l_2.
package y2;

public abstract class l_2 {
    public abstract void e(a3.a_2 exception);

    /** Part current of total was written; justWrite holds that part's bytes. */
    public abstract void f(int current, int total, byte[] justWrite);
}
