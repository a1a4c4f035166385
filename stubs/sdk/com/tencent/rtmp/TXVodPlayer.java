// Stand-in for Tencent LiteAV's VOD player (no registry serves it): a renderer without a decoder.
// It keeps the url it was asked to play and its play state, and shows the url in its view; the play
// position runs on the main looper's clock while playing (no decoder reads a length: every video lasts
// DURATION seconds, looping as the player is set to).
package com.tencent.rtmp;

import android.content.Context;
import android.os.SystemClock;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    static final float DURATION = 15f;
    private TXCloudVideoView view;
    private String url;
    private boolean loop, playing;
    private float rate = 1.0f;
    /** The position (ms) when the clock last started or stopped, and the clock's start (-1: stopped). */
    private long position, since = -1;

    public TXVodPlayer(Context context) {
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
        if (view != null) view.show(playing ? url : null);
    }

    /** Starts playing url; 0 when it is started, -1 for an empty url, as the SDK answers. */
    public int startVodPlay(String url) {
        if (url == null || url.isEmpty()) return -1;
        this.url = url;
        playing = true;
        position = 0;
        since = SystemClock.uptimeMillis();
        if (view != null) view.show(url);
        return 0;
    }

    public void pause() {
        position = (long) (getCurrentPlaybackTime() * 1000);
        since = -1;
        playing = false;
    }

    public void resume() {
        playing = url != null;
        if (playing && since < 0) since = SystemClock.uptimeMillis();
    }

    /** The play position in seconds. */
    public float getCurrentPlaybackTime() {
        long ms = since < 0 ? position : position + SystemClock.uptimeMillis() - since;
        return (loop ? ms % (long) (DURATION * 1000) : Math.min(ms, (long) (DURATION * 1000))) / 1000f;
    }

    /** The length in seconds, 0 with nothing to play. */
    public float getDuration() {
        return url == null ? 0 : DURATION;
    }

    /** Goes on playing from time (seconds). */
    public void seek(float time) {
        position = (long) (Math.max(0, Math.min(time, DURATION)) * 1000);
        if (since >= 0) since = SystemClock.uptimeMillis();
        System.out.println("[player] " + url + " at " + time + " s");
    }

    /** Playback speed, as the SDK takes it (1.0 normal). */
    public void setRate(float rate) {
        this.rate = rate;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        position = 0;
        since = -1;
        url = null;
        if (view != null && clearLastFrame) view.show(null);
        return 0;
    }
}
