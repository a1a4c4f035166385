/*
 * Builds 32-bit four-character codes for the pixel layouts, with -1 marking an invalid format.
 */
package com.qiniu.pili.droid.shortvideo;

public final class PixelFormat {

    /**
     * Packs c1 into the lowest byte and c4 into the highest. Characters above 0xFF would overlap
     * the neighbouring bytes.
     */
    public static int fourcc(char c1, char c2, char c3, char c4) {
        return c1 | c2 << 8 | c3 << 16 | c4 << 24;
    }

    public static final int FORMAT_I420 = fourcc('I', '4', '2', '0');
    public static final int FORMAT_NV21 = fourcc('N', 'V', '2', '1');
    public static final int FORMAT_NV12 = fourcc('N', 'V', '1', '2');
    public static final int FORMAT_ABGR = fourcc('A', 'B', 'G', 'R');

    public static final int INVALID_FORMAT = -1;
}
