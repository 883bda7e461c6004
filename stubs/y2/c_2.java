// Stand-in for FastBle's connect callback (BleGattCallback), under the obfuscated name y2.c_2.
package y2;

import android.bluetooth.BluetoothGatt;

public abstract class c_2 {
    /** Connecting has started. */
    public abstract void f();

    /** The connection could not be made. */
    public abstract void c(z2.b_2 device, a3.a_2 exception);

    /** Connected and services discovered. */
    public abstract void d(z2.b_2 device, BluetoothGatt gatt, int status);

    /** A connected link went down; active is true when this side asked for it. */
    public abstract void e(boolean active, z2.b_2 device, BluetoothGatt gatt, int status);
}
