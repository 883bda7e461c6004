/*
 * Runs classic discovery for one callback at a time. startDiscovery registers a receiver on the
 * application context for found, started and finished broadcasts. release is the single teardown:
 * it unregisters, drops the callback and cancels discovery, and every other path goes through it.
 * discoveryStarted makes a finished broadcast count only after a started broadcast for the current
 * run.
 */
package spp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Classic device discovery through the BluetoothAdapter; found devices and the end of the scan go
 * to one ScanCallback.
 */
@SuppressLint("MissingPermission")
public class SppManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile SppManager instance = null;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private Context context;
    private ScanCallback callback;
    private boolean discoveryStarted;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A local copy is needed because release, called below, clears the field before
            // onScanFinished is invoked.
            ScanCallback current = callback;
            if (current == null) {
                return;
            }
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Short.MIN_VALUE stands in when the broadcast carries no RSSI extra.
                int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                current.onDeviceFound(device, rssi);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(intent.getAction())) {
                discoveryStarted = true;
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())
                    && discoveryStarted) {
                // Teardown comes before the callback, so a callback that starts a new discovery is
                // not torn down afterwards.
                release();
                current.onScanFinished();
            }
        }
    };

    public static SppManager getInstance() {
        if (instance == null) {
            synchronized (SppManager.class) {
                if (instance == null) {
                    instance = new SppManager();
                }
            }
        }
        return instance;
    }

    public boolean isBluetoothSupported() {
        return adapter != null;
    }

    public boolean isEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Restarts discovery; a scan already running is cancelled first.
     */
    public void startDiscovery(Activity activity, ScanCallback callback) {
        // Releasing first avoids registering the receiver twice and cancels any running discovery.
        release();
        if (adapter == null) {
            // Without an adapter the caller still gets its finish, at once.
            callback.onScanFinished();
            return;
        }
        this.callback = callback;
        discoveryStarted = false;
        // The application context keeps the registration independent of the activity's lifetime.
        context = activity.getApplicationContext();
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(receiver, filter);
        // When discovery cannot start, the registration is undone and the finish is reported at
        // once.
        if (!adapter.startDiscovery()) {
            release();
            callback.onScanFinished();
        }
    }

    /**
     * Ends the running discovery and reports onScanFinished once; nothing happens when none runs.
     */
    public void bindActivity(Activity activity) {
        // Captured before release clears the field, so the caller can still be told.
        ScanCallback current = callback;
        release();
        if (current != null) {
            current.onScanFinished();
        }
    }

    /**
     * Stops discovery and drops the callback without reporting.
     */
    public void release() {
        // A null context means no receiver is registered, so unregisterReceiver runs at most once
        // per registration.
        if (context != null) {
            context.unregisterReceiver(receiver);
            context = null;
        }
        callback = null;
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }
}
