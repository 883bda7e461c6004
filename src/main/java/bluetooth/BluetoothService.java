/*
 * Tracks the state of one Bluetooth connection and passes its events to a single listener on the
 * main thread. Most public entry points post their work through a main-looper Handler, then update
 * the integer state and drive three helper objects that are built once and reused. The state field
 * gates sending: both write methods reach the connected helper only in STATE_CONNECTED. Received
 * and written bytes go to the listener twice, once raw and once decoded as UTF-8 text, and
 * received bytes are dropped unless the listening flag is set. Stopping sets state back to
 * STATE_NONE and, when autoListen is on, starts listening again.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

public class BluetoothService {
    /**
     * Volatile so that, with the double-checked lock in getInstance, other threads see a fully
     * built instance.
     */
    private static volatile BluetoothService instance = null;
    /**
     * listening gates postReceivedBytes, and autoListen makes onStopped restart listening;
     * autoReconnect is set to true by acceptConnection and to false by connectDevice and
     * disconnect.
     */
    private boolean listening = false, autoReconnect = false, autoListen = false;
    /**
     * Holds one of the STATE_ constants below, and write and writeWithCallback send only when it
     * equals STATE_CONNECTED.
     */
    private int state = STATE_NONE;
    private Analytics listener;
    /**
     * Every listener callback is run from a Runnable posted here, so listeners are always called
     * on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * The three helpers are created once in the constructor and reused for every connection rather
     * than replaced.
     */
    private final AcceptThread acceptThread;
    private final ConnectThread connectThread;
    private final ConnectedThread connectedThread;

    /**
     * connectDevice sets STATE_ACCEPTED, while connected and acceptConnection set STATE_CONNECTED.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_ACCEPTED = 3;
    public static final int STATE_CONNECTED = 4;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each building an instance.
     */
    public static BluetoothService getInstance() {
        if (instance == null) {
            synchronized (BluetoothService.class) {
                if (instance == null) {
                    instance = new BluetoothService();
                }
            }
        }
        return instance;
    }

    /**
     * Each helper gets a reference to this service so that it can reach the service's methods.
     */
    public BluetoothService() {
        acceptThread = new AcceptThread(this);
        connectThread = new ConnectThread(this);
        connectedThread = new ConnectedThread(this);
    }


    private void onConnected(final BluetoothDevice device) {
        if(listener != null){
            listener.onConnected(device);
        }
    }

    private void onDeviceConnected(BluetoothDevice device) {
        if (listener != null) {
            listener.onDeviceConnected(device);
        }
    }

    /**
     * State is reset before the listener is told, so the listener reads STATE_NONE; with
     * autoListen on, the state then moves straight on to STATE_LISTEN.
     */
    private void onStopped() {
        state = STATE_NONE;

        if (listener != null) {
            listener.onStopped();
        }

        if (autoListen) {
            getInstance().startListening();
        }
    }

    private void onStatusMessage(String message) {
        if (listener != null) {
            listener.onStatusMessage(message);
        }
    }

    private void onReceivedText(String text) {
        if (listener != null) {
            listener.onReceivedText(text);
        }
    }

    private void onReceivedBytes(byte[] bytes) {
        if (listener != null) {
            listener.onReceivedBytes(bytes);
        }
    }

    private void onErrorMessage(String message) {
        if (listener != null) {
            listener.onErrorMessage(message);
        }
    }

    private void onWrittenText(String message) {
        if (listener != null) {
            listener.onWrittenText(message);
        }
    }

    private void onWrittenBytes(byte[] bytes) {
        if (listener != null) {
            listener.onWrittenBytes(bytes);
        }
    }

    private void onConnecting(final BluetoothDevice device) {
        if (listener != null) {
            listener.onConnecting(device);
        }
    }


    public BluetoothAdapter getAdapter() {
        return bluetoothAdapter;
    }

    /**
     * Only one listener is kept, so setting a new one replaces the old, and null silences every
     * event.
     */
    public void setListener(Analytics analytics){
        listener = analytics;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setAutoListen(boolean autoListen) {
        this.autoListen = autoListen;
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    public void postStatusMessage(final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                onStatusMessage(message);
            }
        });
    }

    /**
     * Exceptions from the listener are caught here because an exception thrown inside a
     * main-thread Handler callback would otherwise end the app.
     */
    public void postError(final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    onErrorMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The same array goes to the listener as raw bytes and then as a UTF-8 string, and nothing is
     * posted while listening is false.
     */
    public void postReceivedBytes(final byte[] bytes) {
        if (!listening) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    onReceivedBytes(bytes);
                    // The charset-name String constructor throws a checked exception, which is one
                    // reason for the try block; if onReceivedBytes throws, onReceivedText is
                    // skipped.
                    onReceivedText(new String(bytes, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void postWrittenBytes(final byte[] bytes) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    onWrittenBytes(bytes);
                    onWrittenText(new String(bytes, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Cancels all three helpers and returns the state to STATE_NONE without notifying the listener
     * and without triggering autoListen, unlike onStopped.
     */
    public synchronized void resetConnections() {
        connectThread.cancel();
        acceptThread.cancel();
        connectedThread.cancel();
        setState(STATE_NONE);
    }

    public void stop() {
        resetConnections();

    }

    /**
     * A null or empty array posts an error instead of sending; for example, write(new byte[0])
     * posts "can not send empty message". A valid array is passed on with a null callback.
     */
    public void write(final byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            postError("can not send empty message");
            return;
        }
        if (state == STATE_CONNECTED) {
            connectedThread.write(bytes, null);
        } else {
            postError("bluetooth is not connected");
        }
    }

    /**
     * Makes the same checks as write, but reports failure through the callback right away on the
     * calling thread; with a null callback, failures pass silently.
     */
    public void writeWithCallback(byte[] bytes, MessageCallback callback) {
        if (bytes == null || bytes.length <= 0) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        if (state == STATE_CONNECTED) {
            connectedThread.write(bytes, callback);
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * getRemoteDevice throws for a malformed address, and the catch reports that as
     * onConnecting(null). The listener hears onDeviceConnected before any attempt is made, and
     * discovery is cancelled first because an ongoing scan slows connecting.
     */
    public void connect(final String address, final String name) {
        post(new Runnable() {
            @Override
            public void run() {
                acceptThread.cancel();
                setState(STATE_CONNECTING);
                try {
                    BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
                    onDeviceConnected(device);
                    connectedThread.cancel();
                    bluetoothAdapter.cancelDiscovery();
                    connectThread.connect(device, name);
                } catch (Exception e) {
                    onConnecting(null);
                }
            }
        });
    }

    /**
     * Only records the accepted state and notifies the listener; it opens no socket.
     */
    public void connectDevice(final BluetoothDevice device) {
        post(new Runnable() {
            @Override
            public void run() {
                autoReconnect = false;
                setState(STATE_ACCEPTED);
                onConnecting(device);
            }
        });
    }

    /**
     * The state is set and the listener notified before the socket is handed to
     * connectedThread.open.
     */
    public void connected(final BluetoothSocket socket, final BluetoothDevice device) {
        post(new Runnable() {
            @Override
            public void run() {
                setState(STATE_CONNECTED);
                onConnected(device);
                connectedThread.open(socket);
            }
        });
    }

    /**
     * Marks the link connected and turns on autoReconnect, but opens no socket here.
     */
    public void acceptConnection(final BluetoothDevice device) {
        post(new Runnable() {
            @Override
            public void run() {
                autoReconnect = true;
                setState(STATE_CONNECTED);
                onDeviceConnected(device);
            }
        });
    }

    /**
     * Cancels none of the helpers; it only clears autoReconnect and runs onStopped, which may
     * restart listening.
     */
    public void disconnect() {
        post(new Runnable() {
            @Override
            public void run() {
                autoReconnect = false;
                onStopped();
            }
        });
    }

    /**
     * Synchronized on the same lock as resetConnections.
     */
    public synchronized int getState() {
        return state;
    }

    public boolean isConnected(){
        return state == STATE_CONNECTED;
    }

    public boolean isAutoListen(){
        return autoListen;
    }

    /**
     * The state is set at once on the calling thread, so a second call made before the posted
     * Runnable runs also returns early and the accept helper is not started twice.
     */
    public void startListening() {
        if (state == STATE_LISTEN) {
            return;
        }

        setState(STATE_LISTEN);

        post(new Runnable() {
            @Override
            public void run() {
                connectedThread.cancel();
                acceptThread.listen();
            }
        });
    }
}
