// Stand-in for FastBle's ConnectException (a GATT status on connect), under the obfuscated name a3.b_2.
package a3;

import android.bluetooth.BluetoothGatt;

public class b_2 extends a_2 {
    private final BluetoothGatt gatt;
    private final int gattStatus;

    public b_2(BluetoothGatt gatt, int gattStatus) {
        super(GATT, "Gatt Exception Occurred! status " + gattStatus);
        this.gatt = gatt;
        this.gattStatus = gattStatus;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public int getGattStatus() {
        return gattStatus;
    }
}
