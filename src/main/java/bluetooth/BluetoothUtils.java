package bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;

/**
 * Facts about this device's own Bluetooth adapter.
 */
@SuppressLint("MissingPermission")
public class BluetoothUtils {
    private static volatile BluetoothUtils instance = null;

    public static BluetoothUtils getInstance() {
        if (instance == null) {
            // Double-checked locking: volatile lets other threads see the instance fully built.
            synchronized (BluetoothUtils.class) {
                if (instance == null) {
                    instance = new BluetoothUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The adapter's name, or "" when there is no adapter or its name can't be read.
     */
    public String getBluetoothName() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return "";
        }
        try {
            String name = adapter.getName();
            return name == null ? "" : name;
        } catch (SecurityException e) {
            return "";
        }
    }
}
