/*
 * Reads properties and frames of one media file by wrapping a draft MediaInfo built from the file
 * path. Every method forwards straight to that single instance, so all calls share its state. Once
 * release has been called, later calls still go to the same object.
 */
package com.qiniu.pili.droid.shortvideo;

public class MediaInfoReader {

    /**
     * The path is passed on as given, and no check happens here. isValid reports whatever the
     * wrapped object decided about the file.
     */
    public MediaInfoReader(String filePath) {
        mediaInfo = new com.qiniu.droid.shortvideo.draft.MediaInfo(filePath);
    }

    public int getWidth(){
        return mediaInfo.getWidth();
    }
    public int getHeight(){
        return mediaInfo.getHeight();
    }
    public long getDuration(){
        return mediaInfo.getDuration();
    }
    public String getCodecName(){
        return mediaInfo.getCodecName();
    }
    public int getRotation(){
        return mediaInfo.getRotation();
    }

    public int getVideoFrameRate(){return mediaInfo.getVideoFrameRate();}
    /**
     * The rotation and cover flag are passed through unchanged. The extractScaledFrame variants
     * add a target width and height, and the At variants take a time instead of a rotation.
     */
    public VideoFrame extractFrame(int rotateDegrees, boolean isCover) {
        return mediaInfo.extractFrame(rotateDegrees, isCover);
    }
    public VideoFrame extractScaledFrame(int rotateDegrees, boolean isCover, int targetWidth,
                                                int targetHeight) {
        return mediaInfo.extractScaledFrame(rotateDegrees, isCover, targetWidth, targetHeight);
    }

    public VideoFrame extractFrameAt(long timeMS,boolean isCover) {
        return mediaInfo.extractFrameAt(timeMS,isCover);
    }

    public VideoFrame extractScaledFrameAt(long timeMS, boolean isCover, int targetWidth,
                                                   int targetHeight) {
        return mediaInfo.extractScaledFrameAt(timeMS, isCover, targetWidth, targetHeight);
    }

    /**
     * The isAccurate flag is forwarded as is, so any difference between accurate and estimated
     * counts comes from the wrapped object.
     */
    public int getFrameCount(boolean isAccurate){
        return mediaInfo.getFrameCount(isAccurate);
    }


    public int getVideoBitrate(){
        return mediaInfo.getVideoBitrate();
    }

    public int getAudioBitrate(){
        return mediaInfo.getAudioBitrate();
    }

    public int getAudioChannels(){
        return mediaInfo.getAudioChannels();
    }

    public int getAudioSampleRate(){
        return mediaInfo.getAudioSampleRate();
    }

    public boolean hasAudioTrack(){
        // Reports a track as present exactly when the wrapped object returns a non-null audio
        // format. hasVideoTrack below applies the same test to the video format.
        return mediaInfo.getAudioFormat() == null ? false : true;
    }

    public boolean hasVideoTrack(){
        return mediaInfo.getVideoFormat() == null ? false : true;
    }

    public boolean isValid(){
        return mediaInfo.isValid();
    }

    public void release(){
        mediaInfo.release();
    }
    /**
     * Assigned once in the constructor and never replaced, so this reader and its MediaInfo share
     * one lifetime.
     */
    private com.qiniu.droid.shortvideo.draft.MediaInfo mediaInfo;
}
