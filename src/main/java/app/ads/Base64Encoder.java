/*
 * Encodes bytes as URL-safe Base64 text on one line, padding kept.
 */
package app.ads;

import android.util.Base64;

public class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
