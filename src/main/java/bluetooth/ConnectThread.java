package bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

/**
 * Opens an RFCOMM socket to a remote device's service record and hands it to the service once
 * connected.
 */
@SuppressLint("MissingPermission")
public class ConnectThread {
    private final BluetoothService service;
    private BluetoothSocket socket;

    public ConnectThread(BluetoothService service) {
        this.service = service;
    }

    /**
     * uuid is the service record the remote device listens on; a malformed one throws here.
     */
    public synchronized void connect(final BluetoothDevice device, String uuid) throws IOException {
        // Any earlier pending attempt is closed first; its thread then finds release false and
        // stays silent.
        cancel();
        final BluetoothSocket target = device.createRfcommSocketToServiceRecord(UUID.fromString(uuid));
        // Recorded before the thread starts, so a cancel() right after connect() can close this
        // socket too.
        socket = target;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // connect() blocks until it succeeds or fails, which is why it runs on its own
                    // thread.
                    target.connect();
                } catch (IOException e) {
                    // A cancelled attempt also fails here; only the attempt still pending reports
                    // and disconnects.
                    if (release(target)) {
                        service.postStatusMessage("unable to connect " + device.getAddress() + ": " + e.getMessage());
                        service.disconnect();
                    }
                    return;
                }
                if (release(target)) {
                    service.connected(target, device);
                } else {
                    // It connected after being cancelled or replaced, so nobody else will close
                    // this socket.
                    close(target);
                }
            }
        }, "ConnectThread").start();
    }

    /**
     * True when target is still the pending attempt; it is then no longer this thread's to cancel.
     */
    private synchronized boolean release(BluetoothSocket target) {
        if (socket != target) {
            return false;
        }
        socket = null;
        return true;
    }

    public synchronized void cancel() {
        if (socket != null) {
            close(socket);
            socket = null;
        }
    }

    private static void close(BluetoothSocket target) {
        try {
            target.close();
        } catch (IOException ignored) {
        }
    }
}
