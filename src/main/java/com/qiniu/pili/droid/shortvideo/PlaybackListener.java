/*
 * Callbacks for playback start, seek, stop, mute changes and end.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PlaybackListener {
    void onStart();

    void onSeek(boolean muteState);

    void onStop();

    void onMute(boolean mute);

    void onEnd();
}
