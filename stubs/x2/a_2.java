// Stand-in for FastBle's BleManager (scan, connect, read, write, notify, indicate, MTU over android.bluetooth), under the obfuscated name x2.a_2.
package x2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("MissingPermission")
public class a_2 {

    /** Client Characteristic Configuration descriptor. */
    public static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** MTU result for requestMtu. */
    public interface MtuListener {
        void onMtuChanged(int mtu);

        void onMtuFailure(a3.a_2 exception);
    }

    private static final a_2 INSTANCE = new a_2();

    public static a_2 k() {
        return INSTANCE;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private b3.b_2 scanRule = new b3.b_2.a_2().b();
    private int reconnectCount = 0;
    private long reconnectInterval = 5000L;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000L;
    private int operateTimeout = 5000;

    private final Map<String, Link> links = new HashMap<>();

    private y2.j_2 scanCallback;
    private BluetoothLeScanner activeScanner;
    private final Map<String, z2.b_2> scanned = new LinkedHashMap<>();
    private final Runnable scanTimeout = this::a;

    // ---- set-up ----

    public void u(Application app) {
        context = app.getApplicationContext();
    }

    public void v(b3.b_2 rule) {
        scanRule = rule;
    }

    /**
     * The flag is ignored and nothing is logged in this stub, unlike FastBle's enableLog, which
     * turns its logging on or off.
     */
    public a_2 g(boolean enableLog) {
        return this;
    }

    /** Reconnect attempts after a failed connect, and the pause between them. */
    public a_2 K(int count, long interval) {
        reconnectCount = Math.max(0, count);
        reconnectInterval = Math.max(0L, interval);
        return this;
    }

    /** Largest part a split write sends at once. */
    public a_2 L(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
        return this;
    }

    public a_2 G(long timeout) {
        connectOverTime = timeout;
        return this;
    }

    public a_2 J(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public long getReconnectInterval() {
        return reconnectInterval;
    }

    public int getSplitWriteNum() {
        return splitWriteNum;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        if (context != null) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) {
                return manager.getAdapter();
            }
        }
        return BluetoothAdapter.getDefaultAdapter();
    }

    /** Bluetooth is on. */
    public boolean w() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** The device supports BLE. */
    public boolean x() {
        return context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && getBluetoothAdapter() != null;
    }

    /** The device for a MAC address: the connected one if any, else a new handle. */
    public z2.b_2 d(String mac) {
        Link link = links.get(mac);
        if (link != null) {
            return link.device;
        }
        z2.b_2 seen = scanned.get(mac);
        if (seen != null) {
            return seen;
        }
        BluetoothAdapter adapter = getBluetoothAdapter();
        BluetoothDevice device = null;
        if (adapter != null && BluetoothAdapter.checkBluetoothAddress(mac)) {
            device = adapter.getRemoteDevice(mac);
        }
        return new z2.b_2(device, 0, null, 0L);
    }

    // ---- scan ----

    public void F(y2.j_2 callback) {
        if (scanCallback != null) {
            callback.b(false);
            return;
        }
        BluetoothAdapter adapter = getBluetoothAdapter();
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            callback.b(false);
            callback.d(new ArrayList<>());
            return;
        }
        scanCallback = callback;
        activeScanner = scanner;
        scanned.clear();
        callback.b(true);
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        // The scan is started with no filters, and only the rule's timeout is read, so every
        // device seen is reported; FastBle's scan instead applies the service, name and MAC
        // filters of its scan rule.
        scanner.startScan(null, settings, leScanCallback);
        long timeout = scanRule.getScanTimeOut();
        if (timeout > 0) {
            main.postDelayed(scanTimeout, timeout);
        }
    }

    /** Stops a running scan; the scan callback gets its finish call. */
    public void a() {
        main.removeCallbacks(scanTimeout);
        y2.j_2 callback = scanCallback;
        if (callback == null) {
            return;
        }
        scanCallback = null;
        try {
            activeScanner.stopScan(leScanCallback);
        } catch (RuntimeException ignored) {
            // Bluetooth went off meanwhile: the scan is gone already
        }
        activeScanner = null;
        callback.d(new ArrayList<>(scanned.values()));
    }

    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
            z2.b_2 device = new z2.b_2(result.getDevice(), result.getRssi(), record, result.getTimestampNanos());
            main.post(() -> {
                y2.j_2 callback = scanCallback;
                if (callback != null) {
                    scanned.put(device.getMac(), device);
                    callback.a(device);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            main.post(a_2.this::a);
        }
    };

    // ---- connection ----

    public void b(String mac, y2.c_2 callback) {
        z2.b_2 device = d(mac);
        Link old = links.get(mac);
        if (old != null && old.connected) {
            callback.d(old.device, old.gatt, BluetoothGatt.GATT_SUCCESS);
            return;
        }
        if (old != null) {
            old.close();
        }
        callback.f();
        if (!w() || device.getDevice() == null) {
            callback.c(device, new a3.a_2(a3.a_2.OTHER, "Bluetooth not enable or address invalid"));
            return;
        }
        Link link = new Link(device, callback);
        links.put(mac, link);
        link.connect();
    }

    /** Disconnects; the connect callback then reports an active disconnect. */
    public void f(z2.b_2 device) {
        Link link = links.get(device.getMac());
        if (link != null) {
            link.disconnect();
        }
    }

    /** Stops the scan and disconnects every device. */
    public void e() {
        a();
        for (Link link : new ArrayList<>(links.values())) {
            link.disconnect();
        }
    }

    /** Drops a read still waiting for its answer, so only the next read reports. */
    public void C(z2.b_2 device) {
        Link link = links.get(device.getMac());
        if (link != null) {
            link.cancelRead();
        }
    }

    // ---- characteristic operations ----

    public void A(z2.b_2 device, String service, String characteristic, y2.g_2 callback) {
        Link link = connectedLink(device);
        BluetoothGattCharacteristic ch = link == null ? null : link.find(service, characteristic);
        if (ch == null || (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
            fail(callback, link == null ? "device not connected" : "characteristic not readable");
            return;
        }
        link.read(ch, callback);
    }

    public void R(z2.b_2 device, String service, String characteristic, byte[] data, boolean split, y2.l_2 callback) {
        Link link = connectedLink(device);
        BluetoothGattCharacteristic ch = link == null ? null : link.find(service, characteristic);
        if (ch == null) {
            fail(callback, link == null ? "device not connected" : "characteristic not found");
            return;
        }
        int writeType = writeTypeOf(ch);
        if (writeType < 0) {
            fail(callback, "characteristic not writable");
            return;
        }
        if (data == null || data.length == 0) {
            fail(callback, "nothing to write");
            return;
        }
        List<byte[]> parts = new ArrayList<>();
        int step = split ? splitWriteNum : data.length;
        for (int from = 0; from < data.length; from += step) {
            parts.add(Arrays.copyOfRange(data, from, Math.min(data.length, from + step)));
        }
        link.write(new WriteOp(ch, writeType, parts, callback));
    }

    public void Q(z2.b_2 device, String service, String characteristic, byte[] data, y2.l_2 callback) {
        R(device, service, characteristic, data, true, callback);
    }

    /** With response when the characteristic offers it, else without; -1 when it takes no writes. */
    public static int writeTypeOf(BluetoothGattCharacteristic ch) {
        int properties = ch.getProperties();
        if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
            return BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
        }
        if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
            return BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
        }
        return -1;
    }

    public void y(z2.b_2 device, String service, String characteristic, y2.f_2 callback) {
        subscribe(device, service, characteristic, false, new Subscriber(callback, null));
    }

    public void s(z2.b_2 device, String service, String characteristic, y2.d_2 callback) {
        subscribe(device, service, characteristic, true, new Subscriber(null, callback));
    }

    public boolean O(z2.b_2 device, String service, String characteristic) {
        return unsubscribe(device, service, characteristic, false);
    }

    public boolean M(z2.b_2 device, String service, String characteristic) {
        return unsubscribe(device, service, characteristic, true);
    }

    /**
     * Any mtu value goes straight to the system here, whereas FastBle's setMtu fails at once for
     * values above 512 or below 23.
     */
    public void requestMtu(z2.b_2 device, int mtu, MtuListener listener) {
        Link link = connectedLink(device);
        if (link == null) {
            main.post(() -> listener.onMtuFailure(new a3.a_2(a3.a_2.OTHER, "device not connected")));
            return;
        }
        link.requestMtu(mtu, listener);
    }

    private void subscribe(z2.b_2 device, String service, String characteristic, boolean indicate, Subscriber subscriber) {
        Link link = connectedLink(device);
        BluetoothGattCharacteristic ch = link == null ? null : link.find(service, characteristic);
        int property = indicate ? BluetoothGattCharacteristic.PROPERTY_INDICATE : BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        if (ch == null || (ch.getProperties() & property) == 0) {
            String what = indicate ? "indicate" : "notify";
            main.post(() -> subscriber.failed(new a3.a_2(a3.a_2.OTHER,
                    link == null ? "device not connected" : "characteristic does not " + what)));
            return;
        }
        link.subscribe(ch, indicate, subscriber);
    }

    private boolean unsubscribe(z2.b_2 device, String service, String characteristic, boolean indicate) {
        Link link = connectedLink(device);
        BluetoothGattCharacteristic ch = link == null ? null : link.find(service, characteristic);
        return ch != null && link.unsubscribe(ch, indicate);
    }

    private Link connectedLink(z2.b_2 device) {
        Link link = device == null ? null : links.get(device.getMac());
        return link != null && link.connected ? link : null;
    }

    private void fail(y2.g_2 callback, String message) {
        main.post(() -> callback.e(new a3.a_2(a3.a_2.OTHER, message)));
    }

    private void fail(y2.l_2 callback, String message) {
        main.post(() -> callback.e(new a3.a_2(a3.a_2.OTHER, message)));
    }

    private static UUID uuidOf(String text) {
        try {
            return UUID.fromString(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static final class WriteOp {
        final BluetoothGattCharacteristic characteristic;
        final int writeType;
        final List<byte[]> parts;
        final y2.l_2 callback;
        int next;

        WriteOp(BluetoothGattCharacteristic characteristic, int writeType, List<byte[]> parts, y2.l_2 callback) {
            this.characteristic = characteristic;
            this.writeType = writeType;
            this.parts = parts;
            this.callback = callback;
        }
    }

    private static final class Subscriber {
        final y2.f_2 notify;
        final y2.d_2 indicate;

        Subscriber(y2.f_2 notify, y2.d_2 indicate) {
            this.notify = notify;
            this.indicate = indicate;
        }

        void data(byte[] value) {
            if (notify != null) notify.e(value);
            else indicate.e(value);
        }

        void ready() {
            if (notify != null) notify.g();
            else indicate.g();
        }

        void failed(a3.a_2 exception) {
            if (notify != null) notify.f(exception);
            else indicate.f(exception);
        }
    }

    /** One GATT link and the operations waiting on it. */
    private final class Link extends BluetoothGattCallback {
        final z2.b_2 device;
        final y2.c_2 callback;
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        int attemptsLeft = reconnectCount;

        y2.g_2 pendingRead;
        final ArrayDeque<WriteOp> writes = new ArrayDeque<>();
        final Map<UUID, Subscriber> notifying = new ConcurrentHashMap<>();
        final Map<UUID, Subscriber> indicating = new ConcurrentHashMap<>();
        Subscriber pendingSubscribe;
        MtuListener pendingMtu;

        final Runnable connectTimeout = () -> connectFailed(new a3.a_2(a3.a_2.TIMEOUT, "connect timeout"));
        final Runnable readTimeout = () -> {
            y2.g_2 read = pendingRead;
            pendingRead = null;
            if (read != null) read.e(new a3.a_2(a3.a_2.TIMEOUT, "read timeout"));
        };
        final Runnable writeTimeout = () -> writeFailed(new a3.a_2(a3.a_2.TIMEOUT, "write timeout"));

        Link(z2.b_2 device, y2.c_2 callback) {
            this.device = device;
            this.callback = callback;
        }

        void connect() {
            BluetoothDevice remote = device.getDevice();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                gatt = remote.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            } else {
                gatt = remote.connectGatt(context, false, this);
            }
            if (connectOverTime > 0) {
                main.postDelayed(connectTimeout, connectOverTime);
            }
        }

        void connectFailed(a3.a_2 exception) {
            main.removeCallbacks(connectTimeout);
            if (links.get(device.getMac()) != this || connected) {
                return;
            }
            closeGatt();
            if (attemptsLeft > 0) {
                attemptsLeft--;
                main.postDelayed(() -> {
                    if (links.get(device.getMac()) == this) connect();
                }, reconnectInterval);
                return;
            }
            links.remove(device.getMac());
            callback.c(device, exception);
        }

        void disconnect() {
            activeDisconnect = true;
            if (connected && gatt != null) {
                gatt.disconnect();
            } else {
                close();
            }
        }

        /** Closes the link; a read or writes still waiting fail, so their callers are not left waiting. */
        void close() {
            main.removeCallbacks(connectTimeout);
            main.removeCallbacks(readTimeout);
            main.removeCallbacks(writeTimeout);
            y2.g_2 read = pendingRead;
            pendingRead = null;
            if (read != null) {
                fail(read, "disconnected");
            }
            for (WriteOp op = writes.poll(); op != null; op = writes.poll()) {
                fail(op.callback, "disconnected");
            }
            closeGatt();
            if (links.get(device.getMac()) == this) {
                links.remove(device.getMac());
            }
        }

        private void closeGatt() {
            if (gatt != null) {
                gatt.close();
                gatt = null;
            }
        }

        BluetoothGattCharacteristic find(String service, String characteristic) {
            UUID serviceUuid = uuidOf(service);
            UUID characteristicUuid = uuidOf(characteristic);
            if (gatt == null || serviceUuid == null || characteristicUuid == null) {
                return null;
            }
            BluetoothGattService found = gatt.getService(serviceUuid);
            return found == null ? null : found.getCharacteristic(characteristicUuid);
        }

        void read(BluetoothGattCharacteristic ch, y2.g_2 read) {
            cancelRead();
            pendingRead = read;
            if (!gatt.readCharacteristic(ch)) {
                pendingRead = null;
                fail(read, "read not started");
                return;
            }
            main.postDelayed(readTimeout, operateTimeout);
        }

        void cancelRead() {
            pendingRead = null;
            main.removeCallbacks(readTimeout);
        }

        void write(WriteOp op) {
            writes.add(op);
            if (writes.size() == 1) {
                writeNextPart();
            }
        }

        private void writeNextPart() {
            WriteOp op = writes.peek();
            if (op == null || gatt == null) {
                return;
            }
            byte[] part = op.parts.get(op.next);
            BluetoothGattCharacteristic ch = op.characteristic;
            ch.setWriteType(op.writeType);
            boolean started;
            main.postDelayed(writeTimeout, operateTimeout);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                started = gatt.writeCharacteristic(ch, part, op.writeType) == BluetoothGatt.GATT_SUCCESS;
            } else {
                ch.setValue(part);
                started = gatt.writeCharacteristic(ch);
            }
            if (!started) {
                writeFailed(new a3.a_2(a3.a_2.OTHER, "write not started"));
            }
        }

        private void writeFailed(a3.a_2 exception) {
            main.removeCallbacks(writeTimeout);
            WriteOp op = writes.poll();
            if (op != null) {
                op.callback.e(exception);
            }
            writeNextPart();
        }

        private void partWritten() {
            main.removeCallbacks(writeTimeout);
            WriteOp op = writes.peek();
            if (op == null) {
                return;
            }
            byte[] part = op.parts.get(op.next);
            op.next++;
            if (op.next >= op.parts.size()) {
                writes.poll();
            }
            op.callback.f(op.next, op.parts.size(), part);
            writeNextPart();
        }

        void subscribe(BluetoothGattCharacteristic ch, boolean indicate, Subscriber subscriber) {
            BluetoothGattDescriptor descriptor = ch.getDescriptor(CCC_DESCRIPTOR);
            if (!gatt.setCharacteristicNotification(ch, true) || descriptor == null) {
                main.post(() -> subscriber.failed(new a3.a_2(a3.a_2.GATT,
                        descriptor == null ? "no CCC descriptor" : "setCharacteristicNotification failed")));
                return;
            }
            (indicate ? indicating : notifying).put(ch.getUuid(), subscriber);
            pendingSubscribe = subscriber;
            byte[] value = indicate
                    ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
            if (!writeDescriptor(descriptor, value)) {
                pendingSubscribe = null;
                (indicate ? indicating : notifying).remove(ch.getUuid());
                main.post(() -> subscriber.failed(new a3.a_2(a3.a_2.GATT, "descriptor write not started")));
            }
        }

        boolean unsubscribe(BluetoothGattCharacteristic ch, boolean indicate) {
            (indicate ? indicating : notifying).remove(ch.getUuid());
            BluetoothGattDescriptor descriptor = ch.getDescriptor(CCC_DESCRIPTOR);
            boolean off = gatt.setCharacteristicNotification(ch, false);
            return off && descriptor != null
                    && writeDescriptor(descriptor, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }

        private boolean writeDescriptor(BluetoothGattDescriptor descriptor, byte[] value) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return gatt.writeDescriptor(descriptor, value) == BluetoothGatt.GATT_SUCCESS;
            }
            descriptor.setValue(value);
            return gatt.writeDescriptor(descriptor);
        }

        void requestMtu(int mtu, MtuListener listener) {
            pendingMtu = listener;
            if (!gatt.requestMtu(mtu)) {
                pendingMtu = null;
                main.post(() -> listener.onMtuFailure(new a3.a_2(a3.a_2.GATT, "requestMtu failed")));
            }
        }

        // ---- BluetoothGattCallback: results arrive on a Bluetooth thread and go on to the main thread ----

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                if (links.get(device.getMac()) != this) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt = g;
                    if (!g.discoverServices()) {
                        connectFailed(new a3.b_2(g, status));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    if (connected) {
                        connected = false;
                        close();
                        callback.e(activeDisconnect, device, g, status);
                    } else {
                        connectFailed(new a3.b_2(g, status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (links.get(device.getMac()) != this || connected) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    main.removeCallbacks(connectTimeout);
                    connected = true;
                    callback.d(device, g, status);
                } else {
                    connectFailed(new a3.b_2(g, status));
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
            readDone(value, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            readDone(ch.getValue(), status);
        }

        private void readDone(byte[] value, int status) {
            main.post(() -> {
                y2.g_2 read = pendingRead;
                cancelRead();
                if (read == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    read.f(value == null ? new byte[0] : value);
                } else {
                    read.e(new a3.b_2(gatt, status));
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    partWritten();
                } else {
                    writeFailed(new a3.b_2(g, status));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            main.post(() -> {
                Subscriber subscriber = pendingSubscribe;
                pendingSubscribe = null;
                if (subscriber == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    subscriber.ready();
                } else {
                    UUID id = descriptor.getCharacteristic().getUuid();
                    notifying.remove(id, subscriber);
                    indicating.remove(id, subscriber);
                    subscriber.failed(new a3.b_2(g, status));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            changed(ch.getUuid(), value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            changed(ch.getUuid(), ch.getValue());
        }

        private void changed(UUID id, byte[] value) {
            Subscriber subscriber = notifying.get(id);
            if (subscriber == null) {
                subscriber = indicating.get(id);
            }
            if (subscriber != null && value != null) {
                subscriber.data(value.clone());
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            main.post(() -> {
                MtuListener listener = pendingMtu;
                pendingMtu = null;
                if (listener == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    listener.onMtuChanged(mtu);
                } else {
                    listener.onMtuFailure(new a3.b_2(g, status));
                }
            });
        }
    }
}
