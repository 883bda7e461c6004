// Stand-in for FastBle's indicate callback (BleIndicateCallback), under the obfuscated name y2.d_2.
package y2;

public abstract class d_2 {
    /** An indication arrived; called on the Bluetooth callback thread. */
    public abstract void e(byte[] data);

    public abstract void f(a3.a_2 exception);

    /** Indications are on: the CCC descriptor was written. */
    public abstract void g();
}
