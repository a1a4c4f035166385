// Stand-in for the device's video decoder in the start (a Robolectric shadow of MediaMetadataRetriever,
// registered on Start only): a file with no frames registered gives one plain frame whose colour is
// derived from the file's bytes, so a recording made in the start has a first frame (its cover); its duration
// is the sum of the sections' "duration=<ms>ms" that the recorder stand-in writes into it.
package com.galvinor.host;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(MediaMetadataRetriever.class)
public class FrameRetriever extends ShadowMediaMetadataRetriever {
    private String path;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        this.path = path;
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected String extractMetadata(int keyCode) {
        String value = super.extractMetadata(keyCode);
        if (value != null || keyCode != MediaMetadataRetriever.METADATA_KEY_DURATION || path == null || !new File(path).isFile()) return value;
        long sum = 0;
        try {
            Matcher section = Pattern.compile("duration=(\\d+)ms").matcher(new String(Files.readAllBytes(new File(path).toPath())));
            while (section.find()) sum += Long.parseLong(section.group(1));
        } catch (java.io.IOException e) {
            return null;
        }
        return sum > 0 ? String.valueOf(sum) : null;
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        Bitmap frame = super.getFrameAtTime(timeUs, option);
        if (frame != null || path == null || !new File(path).isFile()) return frame;
        Bitmap plain = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try {
            plain.eraseColor(0xff000000 | Arrays.hashCode(Files.readAllBytes(new File(path).toPath())));
        } catch (java.io.IOException e) {
            return null;
        }
        return plain;
    }
}
