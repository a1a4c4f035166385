// Stand-in for VasDolly's channel reader (no registry serves it): the channel is written into a
// packaged APK's signing block; an app run from its classes has none, so the channel is null.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {}

    public static String getChannel(Context context) {
        return null;
    }
}
