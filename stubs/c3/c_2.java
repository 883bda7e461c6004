// Stand-in for FastBle's HexUtil, under the obfuscated name c3.c_2.
package c3;

public class c_2 {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /** One byte as two hex digits. */
    public static String a(byte b) {
        return new String(new char[] {DIGITS[(b >> 4) & 0x0F], DIGITS[b & 0x0F]});
    }

    /** The bytes as hex digits, a space between bytes when addSpace is set. */
    public static String e(byte[] data, boolean addSpace) {
        // Null or empty input gives "" here, where FastBle's HexUtil.formatHexString gives null.
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (addSpace && i > 0) {
                sb.append(' ');
            }
            sb.append(a(data[i]));
        }
        return sb.toString();
    }
}
