package bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * Listener of BluetoothService; every call arrives on the main thread.
 */
public interface Analytics {
    /**
     * A connect has begun: outgoing, or a remote device accepted by the server.
     */
    void onDeviceConnected(BluetoothDevice device);

    /**
     * Called with null when an outgoing connect could not be started.
     */
    void onConnecting(BluetoothDevice device);

    void onConnected(BluetoothDevice device);

    void onStopped();

    void onStatusMessage(String message);

    void onErrorMessage(String message);

    /**
     * Calls come on the main thread, so long work here stalls the UI.
     */
    void onReceivedBytes(byte[] bytes);

    void onReceivedText(String text);

    void onWrittenBytes(byte[] bytes);

    void onWrittenText(String text);
}
