/*
 * Keeps one open socket per instance: open() takes the socket's streams and starts a reader thread
 * that forwards each chunk read to the service, while write() sends from the caller's thread. The
 * socket, output stream and reader are shared between those threads and guarded by this object's
 * monitor. cancel() clears all three, so a reader that stops afterwards finds a different socket
 * and returns silently. A reader whose socket is still current clears the fields itself, closes
 * the socket and asks the service to disconnect.
 */
package bluetooth;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Reads an open socket until it closes and writes to it. A write with a callback reports only to
 * the callback; one without reports through the service.
 */
public class ConnectedThread {
    private final BluetoothService service;
    private BluetoothSocket socket;
    private OutputStream output;
    private Thread reader;

    public ConnectedThread(BluetoothService service) {
        this.service = service;
    }

    public synchronized void open(final BluetoothSocket socket) {
        // Any earlier link is closed and cleared first; its reader then sees this.socket differ
        // from its own socket and ends without calling disconnect.
        cancel();
        final InputStream input;
        try {
            input = socket.getInputStream();
            output = socket.getOutputStream();
        } catch (IOException e) {
            service.postStatusMessage("unable to open the connection: " + e.getMessage());
            service.disconnect();
            return;
        }
        this.socket = socket;
        reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(socket, input);
            }
        }, "ConnectedThread");
        reader.start();
    }

    private void read(BluetoothSocket socket, InputStream input) {
        // Each read fills at most 1024 bytes, and only the filled prefix is copied out, so the one
        // buffer is reused on every pass.
        byte[] buffer = new byte[1024];
        while (true) {
            int count;
            try {
                count = input.read(buffer);
            } catch (IOException e) {
                // A read error is handled like end of stream, so both leave the loop by the same
                // path.
                count = -1;
            }
            if (count < 0) {
                break;
            }
            // A read that returns 0 posts nothing and the loop reads again.
            if (count > 0) {
                service.postReceivedBytes(Arrays.copyOf(buffer, count));
            }
        }
        synchronized (this) {
            // A cancelled link ends quietly; only a link the remote side dropped is reported.
            if (this.socket != socket) {
                return;
            }
            this.socket = null;
            output = null;
            reader = null;
        }
        close(socket);
        service.disconnect();
    }

    public void write(byte[] bytes, MessageCallback callback) {
        OutputStream out;
        synchronized (this) {
            // The stream is only fetched under the lock and written outside it, so a write does
            // not hold the monitor that open() and cancel() need.
            out = output;
        }
        try {
            if (out == null) {
                // A missing stream takes the same failure path as a write error: onFailure for a
                // callback, postError otherwise.
                throw new IOException("bluetooth is not connected");
            }
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            if (callback != null) {
                callback.onFailure();
            } else {
                service.postError(e.getMessage());
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        } else {
            service.postWrittenBytes(bytes);
        }
    }

    public synchronized void cancel() {
        if (socket != null) {
            close(socket);
            socket = null;
        }
        output = null;
        // socket and reader are both cleared here, so when the old reader stops it finds a
        // mismatch and returns before it can call disconnect.
        if (reader != null) {
            reader.interrupt();
            reader = null;
        }
    }

    private static void close(BluetoothSocket target) {
        try {
            target.close();
        } catch (IOException ignored) {
        }
    }
}
