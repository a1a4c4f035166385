/*
 * Saves and restores a recording draft as JSON. A draft holds a tag, an ordered stack of recorded
 * segments, and optional camera, microphone, encoding, beauty, record and watermark settings.
 * toJson writes each non-null setting under its own PL-prefixed key through a per-type helper, and
 * fromJson reads those keys back through matching static parse helpers, leaving the setting for
 * any absent key null. Fields missing inside a present object fall back to inline defaults. In
 * both directions a JSONException becomes a null result, and two drafts are equal whenever their
 * tags match.
 */
package com.qiniu.droid.shortvideo.draft;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.AudioFormat;
import android.media.MediaRecorder;

import com.qiniu.pili.droid.shortvideo.VideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.AudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.WatermarkSetting;
import com.qiniu.pili.droid.shortvideo.FaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.FillMode;
import com.qiniu.pili.droid.shortvideo.RecordSetting;
import com.qiniu.pili.droid.shortvideo.CameraSetting;
import com.qiniu.pili.droid.shortvideo.MicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.core.Segment;

import java.io.File;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Draft {

    /**
     * The draft's only identity: equals and hashCode compare nothing else, and fromJson requires
     * it under draftTag.
     */
    private String tag;
    /**
     * Final, so setSections refills it in place. Iteration runs bottom to top, which is the order
     * toJson writes and fromJson pushes back, so a round trip keeps the same segment on top.
     */
    private final Stack<Segment> sections = new Stack<>();

    private CameraSetting cameraSetting;
    private VideoEncodeSetting videoEncodeSetting;
    private AudioEncodeSetting audioEncodeSetting;
    private RecordSetting recordSetting;
    private FaceBeautySetting faceBeautySetting;
    private MicrophoneSetting microphoneSetting;
    private WatermarkSetting watermarkSetting;
    /**
     * Source of the bitmapFilePath that watermarkToJson writes. It must be non-null whenever
     * watermarkSetting is set, because its absolute path is read without a check.
     */
    private File bitmapFile;

    public Draft(@androidx.annotation.NonNull String tag) {
        this.tag = tag;
    }

    /**
     * Missing keys take the inline defaults, so an empty object yields a 44100 sample rate, one
     * channel and hardware encoding on.
     */
    private static AudioEncodeSetting parseAudioEncodeSetting(JSONObject json) {
        AudioEncodeSetting setting = new AudioEncodeSetting();
        setting.setSampleRate(json.optInt("sampleRate", 44100));
        setting.setChannels(json.optInt("channels", 1));
        setting.setBitrate(json.optInt("bitrate", 44100));
        setting.setHWCodecEnabled(json.optBoolean("isHWCodecEnabled", true));
        return setting;
    }

    /**
     * BitmapFactory.decodeFile returns null when the path cannot be decoded, so the bitmap may be
     * null while size, position and alpha still load. Alpha defaults to 255 and every other number
     * defaults to 0.
     */
    private static WatermarkSetting parseWatermarkSetting(JSONObject json) {
        WatermarkSetting setting = new WatermarkSetting();
        setting.setResourceId(json.optInt("resourceId", 0));
        setting.setBitmap(BitmapFactory.decodeFile(json.optString("bitmapFilePath", "")));
        setting.setSize((float) json.optDouble("width", 0.0),
                (float) json.optDouble("height", 0.0));
        setting.setPosition(json.optInt("positionX", 0), json.optInt("positionY", 0));
        setting.setAlpha(json.optInt("alpha", 255));
        return setting;
    }

    /**
     * Only draftTag is required. A missing tag, or a PL key or sections value of the wrong JSON
     * type, throws JSONException, and the whole result is then null. An unknown enum name in a
     * parse helper instead throws IllegalArgumentException from valueOf, which this catch does not
     * handle, so it reaches the caller.
     */
    public static Draft fromJson(Context context, JSONObject json) {
        Draft draft;
        try {
            draft = new Draft(json.getString("draftTag"));
            if (json.has("PLCameraSetting")) {
                draft.setCameraSetting(parseCameraSetting(json.getJSONObject("PLCameraSetting")));
            }
            if (json.has("PLMicrophoneSetting")) {
                draft.setMicrophoneSetting(parseMicrophoneSetting(json.getJSONObject("PLMicrophoneSetting")));
            }
            if (json.has("PLVideoEncodeSetting")) {
                draft.setVideoEncodeSetting(parseVideoEncodeSetting(context, json.getJSONObject("PLVideoEncodeSetting")));
            }
            if (json.has("PLAudioEncodeSetting")) {
                draft.setAudioEncodeSetting(parseAudioEncodeSetting(json.getJSONObject("PLAudioEncodeSetting")));
            }
            if (json.has("PLFaceBeautySetting")) {
                draft.setFaceBeautySetting(parseFaceBeautySetting(json.getJSONObject("PLFaceBeautySetting")));
            }
            if (json.has("PLRecordSetting")) {
                draft.setRecordSetting(parseRecordSetting(json.getJSONObject("PLRecordSetting")));
            }
            if (json.has("PLWatermarkSetting")) {
                JSONObject watermark = json.getJSONObject("PLWatermarkSetting");
                draft.setWatermarkSetting(parseWatermarkSetting(watermark));
                // The path is kept next to the watermark so toJson can write the same path back,
                // since watermarkToJson reads it unconditionally.
                draft.setBitmapFile(new File(watermark.optString("bitmapFilePath", "")));
            }
            if (json.has("sections")) {
                // optJSONArray yields null for a non-array value, and parseSections turns that
                // into an empty stack.
                draft.setSections(parseSections(json.optJSONArray("sections")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return draft;
    }

    /**
     * optDouble without a fallback returns NaN for a missing key, so an absent level reaches the
     * constructor as NaN. Only enabled has an explicit default.
     */
    private static FaceBeautySetting parseFaceBeautySetting(JSONObject json) {
        FaceBeautySetting setting = new FaceBeautySetting(
                (float) json.optDouble("beautyLevel"),
                (float) json.optDouble("whiten"),
                (float) json.optDouble("redden")
        );
        setting.setEnabled(json.optBoolean("enabled", true));
        return setting;
    }

    /**
     * videoCacheDir and recordFilePath become empty strings when missing. displayMode must be a
     * FillMode name and is FULL by default.
     */
    private static RecordSetting parseRecordSetting(JSONObject json) {
        RecordSetting setting = new RecordSetting();
        setting.setMaxRecordDuration(json.optInt("maxRecordDuration", 10000));
        setting.setVideoCacheDir(json.optString("videoCacheDir"));
        setting.setRecordFilePath(json.optString("recordFilePath"));
        setting.setDisplayMode(FillMode.valueOf(json.optString("displayMode", FillMode.FULL.name())));
        setting.setRecordSpeedVariable(json.optBoolean("recordSpeedVariable", false));
        return setting;
    }

    /**
     * Defaults are the platform microphone source and mono 16-bit PCM input at 44100 Hz. Bluetooth
     * SCO, NSE and AEC stay off unless their keys say true, while PTS optimisation is on by
     * default.
     */
    private static MicrophoneSetting parseMicrophoneSetting(JSONObject json) {
        MicrophoneSetting setting = new MicrophoneSetting();

        setting.setAudioSource(json.optInt("audioSource", MediaRecorder.AudioSource.MIC));
        setting.setSampleRate(json.optInt("sampleRate", 44100));
        setting.setChannelConfig(json.optInt("channelConfig", AudioFormat.CHANNEL_IN_MONO));
        setting.setAudioFormat(json.optInt("audioFormat", AudioFormat.ENCODING_PCM_16BIT));
        setting.setBluetoothSCOEnabled(json.optBoolean("bluetoothSCOEnabled", false));
        setting.setAudioPtsOptimizeEnabled(json.optBoolean("audioPtsOptimizeEnabled", true));
        setting.setNSEEnabled(json.optBoolean("NSEEnabled", false));
        setting.setAECEnabled(json.optBoolean("AECEnabled", false));

        return setting;
    }

    /**
     * Each field is stored as an enum name. Absent keys give the back camera, a 16:9 ratio and the
     * 480P level.
     */
    private static CameraSetting parseCameraSetting(JSONObject json) {
        CameraSetting setting = new CameraSetting();
        setting.setFacing(CameraSetting.CameraFacingId.valueOf(json.optString("cameraFacingId",
                CameraSetting.CameraFacingId.CAMERA_FACING_BACK.name())));
        setting.setRatio(CameraSetting.PreviewSizeRatio.valueOf(json.optString("cameraPreviewSizeRatio",
                CameraSetting.PreviewSizeRatio.RATIO_16_9.name())));
        setting.setLevel(CameraSetting.PreviewSizeLevel.valueOf(json.optString("cameraPreviewSizeLevel",
                CameraSetting.PreviewSizeLevel.PREVIEW_SIZE_LEVEL_480P.name())));
        return setting;
    }

    /**
     * Items are pushed in array order, so for [a, b, c] the stack ends with c on top, matching the
     * bottom-first order that sectionsToJson writes. Missing numeric fields become 0. A null array
     * gives an empty stack, while a non-object element throws JSONException and fails the whole
     * fromJson.
     */
    private static Stack<Segment> parseSections(JSONArray json) throws JSONException {
        Stack<Segment> sections = new Stack<>();
        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                JSONObject item = json.getJSONObject(i);
                Segment section = new Segment(item.optString("fileName"),
                        item.optInt("audioIndex"),
                        item.optInt("videoIndex"),
                        item.optLong("startTimeMs"),
                        item.optLong("durationMs"),
                        item.optInt("audioFrameNum"),
                        item.optInt("videoFrameNum"));

                sections.push(section);
            }
        }

        return sections;
    }

    /**
     * The Context is needed only to construct the VideoEncodeSetting. Missing keys fall back to the
     * defaults given inline.
     */
    private static VideoEncodeSetting parseVideoEncodeSetting(Context context, JSONObject json) {
        VideoEncodeSetting setting = new VideoEncodeSetting(context);
        setting.setPreferredEncodingSize(json.optInt("preferredEncodingWidth", 0),
                json.optInt("preferredEncodingHeight", 0));
        // Absent keys give 30 fps, a 1,000,000 bitrate and an I-frame interval of 30, with
        // hardware encoding on and FIT as the display mode.
        setting.setEncodingFps(json.optInt("encodingFps", 30));
        setting.setEncodingBitrate(json.optInt("encodingBitrate", 1000 * 1000));
        setting.setIFrameInterval(json.optInt("iFrameInterval", 30));
        setting.setBitrateMode(VideoEncodeSetting.BitrateMode.valueOf(json.optString("bitrateMode",
                VideoEncodeSetting.BitrateMode.QUALITY_PRIORITY.name())));
        setting.setProfileMode(VideoEncodeSetting.ProfileMode.valueOf(json.optString("profileMode",
                VideoEncodeSetting.ProfileMode.BASELINE.name())));
        setting.setEncodingSizeLevel(
                VideoEncodeSetting.EncodingSizeLevel.valueOf(
                        json.optString("encodingSizeLevel",
                                VideoEncodeSetting.EncodingSizeLevel.VIDEO_ENCODING_SIZE_LEVEL_480P_1.name())));
        setting.setHWCodecEnabled(json.optBoolean("isHWCodecEnabled", true));
        setting.setRotationInMetadata(json.optInt("rotationInMetadata", 0));
        setting.setConstFrameRateEnabled(json.optBoolean("constFrameRateEnabled", false));
        setting.setDisplayMode(FillMode.valueOf(json.optString("displayMode", FillMode.FIT.name())));
        return setting;
    }

    /**
     * Walks the Stack in Vector order, bottom first, so index 0 of the array is the first pushed
     * segment and parseSections rebuilds the same order.
     */
    private JSONArray sectionsToJson(Stack<Segment> sections) throws JSONException {
        JSONArray json = new JSONArray();

        for (Segment section : sections) {
            JSONObject item = new JSONObject();
            item.put("fileName", section.getFileName());
            item.put("audioIndex", section.getAudioIndex());
            item.put("videoIndex", section.getVideoIndex());
            item.put("startTimeMs", section.getStartTimeMs());
            item.put("durationMs", section.getDurationMs());
            item.put("audioFrameNum", section.getAudioFrameNum());
            item.put("videoFrameNum", section.getVideoFrameNum());

            json.put(item);
        }

        return json;
    }

    private JSONObject audioEncodeToJson(AudioEncodeSetting setting) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("sampleRate", setting.getSampleRate());
        json.put("channels", setting.getChannels());
        json.put("bitrate", setting.getBitrate());
        json.put("isHWCodecEnabled", setting.isHWCodecEnabled());

        return json;
    }

    /**
     * Writes enum names so that parseCameraSetting can restore them with valueOf.
     */
    private JSONObject cameraSettingToJson(CameraSetting setting) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("cameraFacingId", setting.getFacing().name());
        json.put("cameraPreviewSizeRatio", setting.getRatio().name());
        json.put("cameraPreviewSizeLevel", setting.getLevel().name());

        return json;
    }

    /**
     * Key names follow the parse side: smoothness goes under beautyLevel, whiteness under whiten
     * and redness under redden.
     */
    private JSONObject faceBeautyToJson(FaceBeautySetting setting) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("enabled", setting.isEnabled());
        json.put("beautyLevel", setting.getSmoothness());
        json.put("whiten", setting.getWhiteness());
        json.put("redden", setting.getRedness());

        return json;
    }

    /**
     * Writes the same eight keys that parseMicrophoneSetting reads, so a round trip restores every
     * field.
     */
    private JSONObject microphoneToJson(MicrophoneSetting setting) throws JSONException {
        JSONObject json = new JSONObject();

        json.put("audioSource", setting.getAudioSource());
        json.put("sampleRate", setting.getSampleRate());
        json.put("channelConfig", setting.getChannelConfig());
        json.put("audioFormat", setting.getAudioFormat());
        json.put("bluetoothSCOEnabled", setting.isBluetoothSCOEnabled());
        json.put("audioPtsOptimizeEnabled", setting.isAudioPtsOptimizeEnabled());
        json.put("NSEEnabled", setting.isNSEEnabled());
        json.put("AECEnabled", setting.isAECEnabled());

        return json;
    }

    private JSONObject recordToJson(RecordSetting setting) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("maxRecordDuration", setting.getMaxRecordDuration());
        json.put("videoCacheDir", setting.getVideoCacheDir());
        json.put("recordFilePath", setting.getRecordFilePath());
        json.put("displayMode", setting.getDisplayMode());
        json.put("recordSpeedVariable", setting.isRecordSpeedVariable());

        return json;
    }

    /**
     * bitmapFile supplies bitmapFilePath and must be non-null. The decoded bitmap itself is not
     * stored, so on reload it is decoded again from that path.
     */
    private JSONObject watermarkToJson(WatermarkSetting setting, File bitmapFile) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("resourceId", setting.getResourceId());
        json.put("bitmapFilePath", bitmapFile.getAbsolutePath());
        json.put("positionX", setting.getPositionX());
        json.put("positionY", setting.getPositionY());
        json.put("width", setting.getWidth());
        json.put("height", setting.getHeight());
        json.put("rotation", setting.getRotation());
        json.put("alpha", setting.getAlpha());

        return json;
    }

    /**
     * Enum fields are written as names so the parse side can restore them with valueOf.
     */
    private JSONObject videoEncodeToJson(VideoEncodeSetting setting) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("preferredEncodingWidth", setting.getPreferredEncodingWidth());
        json.put("preferredEncodingHeight", setting.getPreferredEncodingHeight());
        json.put("encodingFps", setting.getEncodingFps());
        json.put("encodingBitrate", setting.getEncodingBitrate());
        json.put("iFrameInterval", setting.getIFrameInterval());
        json.put("bitrateMode", setting.getBitrateMode().name());
        json.put("profileMode", setting.getProfileMode().name());
        json.put("encodingSizeLevel", setting.getEncodingSizeLevel().name());
        json.put("isHWCodecEnabled", setting.isHWCodecEnabled());
        json.put("rotationInMetadata", setting.getRotationInMetadata());
        json.put("constFrameRateEnabled", setting.isConstFrameRateEnabled());
        json.put("displayMode", setting.getDisplayMode());

        return json;
    }

    public MicrophoneSetting getMicrophoneSetting() {
        return microphoneSetting;
    }

    public RecordSetting getRecordSetting() {
        return recordSetting;
    }

    // Returns a copy so callers cannot change this draft's sections.
    public Stack<Segment> getSections() {
        // Copies only the container: the Segment objects are shared with this draft. Pushing in
        // iteration order keeps the same element on top.
        Stack<Segment> sections = new Stack<>();
        for (Segment section : this.sections) {
            sections.push(section);
        }
        return sections;
    }

    public String getTag() {
        return tag;
    }

    public VideoEncodeSetting getVideoEncodeSetting() {
        return videoEncodeSetting;
    }

    public WatermarkSetting getWatermarkSetting() {
        return watermarkSetting;
    }

    /**
     * draftType is always record, and sections is always present, even as an empty array. Each
     * setting key appears only when that setting is non-null. Any JSONException from a helper,
     * such as put rejecting a non-finite number, is logged and makes the whole result null.
     */
    public JSONObject toJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("draftTag", tag);
            json.put("draftType", "record");
            if (cameraSetting != null) {
                json.put("PLCameraSetting", cameraSettingToJson(cameraSetting));
            }
            if (microphoneSetting != null) {
                json.put("PLMicrophoneSetting", microphoneToJson(microphoneSetting));
            }
            if (videoEncodeSetting != null) {
                json.put("PLVideoEncodeSetting", videoEncodeToJson(videoEncodeSetting));
            }
            if (audioEncodeSetting != null) {
                json.put("PLAudioEncodeSetting", audioEncodeToJson(audioEncodeSetting));
            }
            if (faceBeautySetting != null) {
                json.put("PLFaceBeautySetting", faceBeautyToJson(faceBeautySetting));
            }
            if (recordSetting != null) {
                json.put("PLRecordSetting", recordToJson(recordSetting));
            }
            if (watermarkSetting != null) {
                json.put("PLWatermarkSetting", watermarkToJson(watermarkSetting, bitmapFile));
            }
            json.put("sections", sectionsToJson(sections));
        } catch (JSONException e) {
            LogUtils.logger.error("Draft", "Error on toJson");
            e.printStackTrace();
            return null;
        }

        return json;
    }

    public AudioEncodeSetting getAudioEncodeSetting() {
        return audioEncodeSetting;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Draft)) {
            return false;
        }
        // Compares through the other draft's getTag, so that draft's tag must be non-null here.
        return ((Draft) obj).getTag().equals(tag);
    }

    @Override
    public int hashCode() {
        // A null tag hashes to 0.
        return tag != null ? tag.hashCode() : 0;
    }

    public void setVideoEncodeSetting(VideoEncodeSetting videoEncodeSetting) {
        this.videoEncodeSetting = videoEncodeSetting;
    }

    public void setWatermarkSetting(WatermarkSetting watermarkSetting) {
        this.watermarkSetting = watermarkSetting;
    }

    /**
     * Package-private, and fromJson sets it together with setWatermarkSetting so the two stay
     * paired.
     */
    void setBitmapFile(File bitmapFile) {
        this.bitmapFile = bitmapFile;
    }

    /**
     * Changing the tag changes equals and hashCode, so a draft held in a hash-based collection
     * must be removed before the change and added again after it.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public CameraSetting getCameraSetting() {
        return cameraSetting;
    }

    public void setAudioEncodeSetting(AudioEncodeSetting audioEncodeSetting) {
        this.audioEncodeSetting = audioEncodeSetting;
    }

    public void setCameraSetting(CameraSetting cameraSetting) {
        this.cameraSetting = cameraSetting;
    }

    public void setFaceBeautySetting(FaceBeautySetting faceBeautySetting) {
        this.faceBeautySetting = faceBeautySetting;
    }

    public void setMicrophoneSetting(MicrophoneSetting microphoneSetting) {
        this.microphoneSetting = microphoneSetting;
    }

    public void setRecordSetting(RecordSetting recordSetting) {
        this.recordSetting = recordSetting;
    }

    /**
     * Replaces the contents in place so the final field keeps its identity. Elements are copied
     * bottom to top, so the given stack's top stays on top, and later changes to that stack do not
     * reach this draft. A null argument makes addAll throw NullPointerException after the old
     * contents are already cleared.
     */
    public void setSections(Stack<Segment> sections) {
        this.sections.clear();
        this.sections.addAll(sections);
    }

    public FaceBeautySetting getFaceBeautySetting() {
        return faceBeautySetting;
    }
}
