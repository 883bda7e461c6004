// Stand-in for XXPermissions' OnPermissionCallback, under the obfuscated name c5.h_2.
package c5;

import java.util.List;

public interface h_2 {
    /** Some permissions were denied; doNotAskAgain when the system will no longer ask for them. */
    default void a(List<String> permissions, boolean doNotAskAgain) {
    }

    /** Some permissions were granted; allGranted when every requested one was. */
    void b(List<String> permissions, boolean allGranted);
}
