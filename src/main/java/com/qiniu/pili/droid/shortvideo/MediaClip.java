/*
 * A read-only view of one saved draft. Each getter delegates to the wrapped Draft, and segment
 * getters take a zero-based index into the draft's section list. An out-of-range index returns -1
 * for duration and size and null for the path, rather than throwing.
 */
package com.qiniu.pili.droid.shortvideo;

import com.qiniu.droid.shortvideo.draft.Draft;

/**
 * Media Clip
 */

public class MediaClip {
    /**
     * The constructor is package-private, so only code in this package, such as MediaClipManager,
     * can build a clip.
     */
    private Draft draft;

    MediaClip(Draft draft) {
        this.draft = draft;
    }

    /**
     * 检查 index 是否在片段范围内
     *
     * @param index 第 index 个片段
     * @return 返回 index 是否合法
     */
    private boolean isValidIndex(int index) {
        // Reads the section count on every call, so the check follows changes to the draft. For
        // example, with 3 sections, indexes 0 to 2 pass, while -1 and 3 fail.
        return index >= 0 && index < draft.getSections().size();
    }

    public AudioEncodeSetting getAudioEncodeSetting() {
        return draft.getAudioEncodeSetting();
    }

    public CameraSetting getCameraSetting() {
        return draft.getCameraSetting();
    }

    Draft getDraft() {
        return draft;
    }

    public FaceBeautySetting getFaceBeautySetting() {
        return draft.getFaceBeautySetting();
    }

    public MicrophoneSetting getMicrophoneSetting() {
        return draft.getMicrophoneSetting();
    }

    public RecordSetting getRecordSetting() {
        return draft.getRecordSetting();
    }

    public int getSegmentCount() {
        return draft.getSections().size();
    }

    public long getSegmentDuration(int index) {
        return isValidIndex(index) ? draft.getSections().get(index).getDuration() : -1;
    }

    public String getSegmentPath(int index) {
        return isValidIndex(index) ? draft.getSections().get(index).getFile().getAbsolutePath() : null;
    }

    public long getSegmentSize(int index) {
        return isValidIndex(index) ? draft.getSections().get(index).getSize() : -1;
    }

    public String getTag() {
        return draft.getTag();
    }

    public VideoEncodeSetting getVideoEncodeSetting() {
        return draft.getVideoEncodeSetting();
    }
}
