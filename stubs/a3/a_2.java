// Stand-in for FastBle's BleException, under the obfuscated name a3.a_2.
package a3;

public class a_2 extends Exception {
    public static final int TIMEOUT = 100;
    public static final int GATT = 101;
    public static final int OTHER = 102;

    private final int code;
    private final String description;

    public a_2(int code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    /** The description, for logs. */
    public String a() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "' }";
    }
}
