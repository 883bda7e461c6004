// Stand-in for XXPermissions (runtime permission checks and requests over ContextCompat/ActivityCompat), under the obfuscated name c5.o0_2.
package c5;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class o0_2 {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private boolean unchecked;

    private o0_2(Activity activity) {
        this.activity = activity;
    }

    public static o0_2 p(Activity activity) {
        return new o0_2(activity);
    }

    /** Skips the check that the manifest declares each requested permission. */
    public o0_2 o() {
        unchecked = true;
        return this;
    }

    public o0_2 i(String[] permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /** Requests the permissions not yet granted and reports the outcome to callback. */
    public void j(h_2 callback) {
        if (!unchecked) {
            checkDeclared();
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.b(new ArrayList<>(permissions), true);
            return;
        }
        String[] request = missing.toArray(new String[0]);
        if (activity instanceof ComponentActivity) {
            String key = "c5.o0_2#" + NEXT_KEY.getAndIncrement();
            @SuppressWarnings("unchecked")
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    key, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        report(callback);
                    });
            launcher[0].launch(request);
        } else {
            // Here the request is sent, but callback is never called for it, since no result is
            // handled on this path; XXPermissions reports the outcome of every request to its
            // callback.
            ActivityCompat.requestPermissions(activity, request, NEXT_KEY.getAndIncrement() & 0xFFFF);
        }
    }

    private void report(h_2 callback) {
        ArrayList<String> grantedList = new ArrayList<>();
        ArrayList<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            (granted(activity, permission) ? grantedList : deniedList).add(permission);
        }
        if (!grantedList.isEmpty()) {
            callback.b(grantedList, deniedList.isEmpty());
        }
        if (!deniedList.isEmpty()) {
            callback.a(deniedList, c(activity, deniedList));
        }
    }

    private void checkDeclared() {
        List<String> declared;
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            declared = info.requestedPermissions == null
                    ? new ArrayList<>() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        for (String permission : permissions) {
            if (!declared.contains(permission)) {
                throw new IllegalStateException("Permission not declared in the manifest: " + permission);
            }
        }
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Some of the permissions are denied and the system will no longer ask for them. */
    public static boolean c(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (!granted(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Every permission is granted. */
    public static boolean g(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
