// Stand-in for the Qiniu short-video SDK's clip recorder (camera, microphone, encoder): the section recorder
// of RecorderCore, started from the preview view.
package com.qiniu.pili.droid.shortvideo.core;

import android.view.View;

import com.qiniu.pili.droid.shortvideo.VideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.AudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.RecordSetting;
import com.qiniu.pili.droid.shortvideo.MicrophoneSetting;

public class ClipRecorderCore extends RecorderCore {
    public void init(View view, MicrophoneSetting mic, VideoEncodeSetting video, AudioEncodeSetting audio, RecordSetting setting) {
        init(view.getContext(), mic, audio, setting);
    }

    public long getDurationMs() { return getDuration(); }

    public void setSpeed(double speed) { }
}
