/*
 * Converts a byte array to a lowercase hex string with two characters per byte, and returns null
 * for null input.
 */
package app.ads;

public class HexUtils {

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        } else {
            final String HEX = "0123456789abcdef";
            StringBuilder sb = new StringBuilder(bytes.length * 2);

            for (byte b : bytes) {
                // The mask after the shift keeps negative bytes in range; for example, -1 (0xff)
                // yields "ff".
                sb.append(HEX.charAt((b >> 4) & 0x0f));
                sb.append(HEX.charAt(b & 0x0f));
            }

            return sb.toString();
        }
    }
}
