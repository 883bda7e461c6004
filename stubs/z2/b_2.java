// Stand-in for FastBle's BleDevice (a scanned or remote device), under the obfuscated name z2.b_2.
package z2;

import android.bluetooth.BluetoothDevice;

public class b_2 {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private final long timestampNanos;

    public b_2(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestampNanos = timestampNanos;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        // Without a device this stub returns an empty string, where FastBle returns null.
        return device == null ? "" : device.getAddress();
    }

    /** Name, or null when unknown or not permitted. */
    public String h() {
        if (device == null) {
            return null;
        }
        try {
            return device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    public int i() {
        return rssi;
    }

    public byte[] j() {
        return scanRecord;
    }

    public long m() {
        return timestampNanos;
    }
}
