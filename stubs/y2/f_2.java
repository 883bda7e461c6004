// Stand-in for FastBle's notify callback (BleNotifyCallback), under the obfuscated name y2.f_2.
package y2;

public abstract class f_2 {
    /** A notification arrived; called on the Bluetooth callback thread. */
    public abstract void e(byte[] data);

    public abstract void f(a3.a_2 exception);

    /** Notifications are on: the CCC descriptor was written. */
    public abstract void g();
}
