package spp;

import android.bluetooth.BluetoothDevice;

/**
 * Results of SppManager.startDiscovery, on the main thread.
 */
public interface ScanCallback {
    /**
     * rssi is Short.MIN_VALUE when the broadcast carried none.
     */
    void onDeviceFound(BluetoothDevice device, int rssi);

    void onScanFinished();
}
