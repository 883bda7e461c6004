/*
 * Runs a server socket for incoming Bluetooth RFCOMM connections. listen opens the socket and
 * starts a thread that blocks in accept, then hands the connected socket to BluetoothService. Each
 * listen or cancel replaces the current server socket. The thread passes its own socket to
 * release, which compares it with the field to learn whether it is still current, so a stale
 * thread neither reports errors nor passes on a link. listen, release and cancel all lock this
 * object.
 */
package bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

import app.ble.gatt.AppPrefs;

/**
 * Listens for one incoming RFCOMM connection under the SPP slave UUID and hands it to the service.
 */
@SuppressLint("MissingPermission")
public class AcceptThread {
    private static final String NAME = "SPP";
    private final BluetoothService service;
    private BluetoothServerSocket serverSocket;
    private Thread thread;

    public AcceptThread(BluetoothService service) {
        this.service = service;
    }

    public synchronized void listen() {
        // Any earlier listener is stopped first, so only one server socket is open at a time.
        cancel();
        final BluetoothServerSocket server;
        try {
            UUID uuid = UUID.fromString(AppPrefs.INSTANCE.getString(
                    "bluetooth_spp_slave_uuid", "00001101-0000-1000-8000-00805f9b34fb"));
            BluetoothAdapter adapter = service.getAdapter();
            server = adapter.listenUsingRfcommWithServiceRecord(NAME, uuid);
        } catch (Exception e) {
            // With no server socket there is nothing to wait on, so the service goes back to its
            // idle state.
            service.setState(BluetoothService.STATE_NONE);
            service.postStatusMessage("unable to listen: " + e.getMessage());
            return;
        }
        serverSocket = server;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket socket;
                try {
                    socket = server.accept();
                } catch (IOException e) {
                    // A cancel closes the socket and makes accept throw; release then returns
                    // false, so nothing is reported.
                    if (release(server)) {
                        service.setState(BluetoothService.STATE_NONE);
                        service.postStatusMessage("listening stopped: " + e.getMessage());
                    }
                    return;
                }
                // After a cancel or a newer listen, this link is closed instead of being handed
                // on.
                if (!release(server)) {
                    close(socket);
                    return;
                }
                // The remote device is announced before the socket is passed to the service.
                service.acceptConnection(socket.getRemoteDevice());
                service.connected(socket, socket.getRemoteDevice());
            }
        }, "AcceptThread");
        thread.start();
    }

    /**
     * True when server is still the one listening; it is then closed, one link at a time.
     */
    private synchronized boolean release(BluetoothServerSocket server) {
        if (serverSocket != server) {
            return false;
        }
        serverSocket = null;
        thread = null;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        return true;
    }

    public synchronized void cancel() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignored) {
            }
            serverSocket = null;
        }
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private static void close(BluetoothSocket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
