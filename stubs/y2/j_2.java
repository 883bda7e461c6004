// Stand-in for FastBle's scan callback (BleScanCallback), under the obfuscated name y2.j_2.
package y2;

import java.util.List;

public abstract class j_2 {
    /** One advertisement seen. */
    public abstract void a(z2.b_2 device);

    /** The scan started (true) or could not start (false). */
    public abstract void b(boolean success);

    /** The scan ended, by timeout or cancel; the list holds each device once. */
    public abstract void d(List<z2.b_2> devices);
}
