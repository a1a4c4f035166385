// Stand-in for the Qiniu short-video SDK's preview player (a decoder and renderer): draws nothing; keeps the
// source and play state, and the position runs on the main looper's clock while playing (looping or stopping
// at the source's duration).
package com.qiniu.droid.shortvideo.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.Surface;

import com.qiniu.droid.shortvideo.draft.MediaInfo;
import com.qiniu.pili.droid.shortvideo.VideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.EditCallback;
import com.qiniu.pili.droid.shortvideo.FilterList;
import com.qiniu.pili.droid.shortvideo.PreviewListener;

import java.io.File;

/**
 * Tracks a source, play state and a clock-based position without decoding or drawing anything,
 * unlike the real player; the surface, size, filter and listener setters ignore their arguments.
 */
public class Player {
    private String source;
    private EditCallback callback;
    private long duration;
    private long position;
    private long since = -1;
    private boolean looping;

    public Player(Context context) { }

    public void setDataSource(String path, VideoEncodeSetting setting, EditCallback callback) {
        this.callback = callback;
        if (path == null || !new File(path).isFile()) {
            if (callback != null) callback.onError(-1);
            return;
        }
        source = path;
        MediaInfo info = new MediaInfo(path);
        duration = info.getDuration();
        info.release();
    }

    public void start() {
        if (source == null) return;
        position = 0;
        since = SystemClock.uptimeMillis();
    }

    public void pause() {
        position = getCurrentPosition();
        since = -1;
    }

    public void resume() {
        if (source != null && since < 0) since = SystemClock.uptimeMillis();
    }

    public void stop() {
        since = -1;
        position = 0;
        if (callback != null) callback.onStop();
    }

    public long getCurrentPosition() {
        long now = since < 0 ? position : position + SystemClock.uptimeMillis() - since;
        if (duration <= 0 || now < duration) return now;
        // Past the end, looping wraps the position: with duration 3000 and 7500 ms elapsed it
        // gives 1500; without looping it stays at 3000.
        return looping ? now % duration : duration;
    }

    public void seekTo(long timeStamp) {
        position = Math.max(0, timeStamp);
        if (since >= 0) since = SystemClock.uptimeMillis();
    }

    public void setLooping(boolean looping) { this.looping = looping; }

    public void setSurface(Surface surface, boolean needRender) { }

    public void setSurfaceTexture(SurfaceTexture texture) { }

    public void setSize(int width, int height) { }

    public void setFilterList(FilterList filters) { }

    public void setPreviewListener(PreviewListener listener) { }

    public void setRecordListener(PreviewListener listener) { }

    public void release() { since = -1; }

    public void destroy() {
        release();
        source = null;
    }
}
