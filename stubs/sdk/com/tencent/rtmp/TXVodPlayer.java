// Stand-in for Tencent LiteAV's VOD player (no registry serves it): a renderer without a decoder.
// It keeps the url it was asked to play and its play state, and shows the url in its view.
package com.tencent.rtmp;

import android.content.Context;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private TXCloudVideoView view;
    private String url;
    private boolean loop, playing;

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
        if (view != null) view.show(url);
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = url != null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        if (view != null && clearLastFrame) view.show(null);
        return 0;
    }
}
