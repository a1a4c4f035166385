// Stand-in for the Qiniu short-video SDK's editor (a GL renderer and encoder): draws nothing; keeps each
// effect set on it (filter, MV, music, views, audio mixes, watermark) as EffectInfo, and saving writes the
// source's bytes to the destination (Codec) and reports it. Duration = time range (or source) over the speed.
package com.qiniu.pili.droid.shortvideo.core;

import android.content.res.AssetFileDescriptor;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.qiniu.pili.droid.shortvideo.VideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.WatermarkSetting;
import com.qiniu.pili.droid.shortvideo.EditCallback;
import com.qiniu.pili.droid.shortvideo.EditorCallback;
import com.qiniu.pili.droid.shortvideo.EditorListener;
import com.qiniu.pili.droid.shortvideo.EffectInfo;
import com.qiniu.pili.droid.shortvideo.EncodeCallback;
import com.qiniu.pili.droid.shortvideo.FillMode;
import com.qiniu.pili.droid.shortvideo.OverlayConfig;
import com.qiniu.pili.droid.shortvideo.OverlayElement;
import com.qiniu.pili.droid.shortvideo.PLImageView;
import com.qiniu.pili.droid.shortvideo.PLPaintView;
import com.qiniu.pili.droid.shortvideo.PLTextView;
import com.qiniu.pili.droid.shortvideo.SpeedSegment;
import com.qiniu.pili.droid.shortvideo.MixAudioFile;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EditorCore {
    private final Map<Object, EffectInfo> effects = new LinkedHashMap<>();
    private OverlayConfig files;
    private EditCallback editListener;
    private double speed = 1;
    private long startMs = -1;
    private long endMs = -1;
    private int segments;

    public EditorCore(GLSurfaceView preview) { }

    public EditorCore(GLSurfaceView preview, EditorCallback callback) { }

    private void put(Object key, String type, String name) {
        if (name == null) effects.remove(key);
        else effects.put(key, new EffectInfo(type, name));
    }

    public void setOverlay(OverlayConfig config) { files = config; }

    public void setEditListener(EditCallback callback) { editListener = callback; }

    public void setTimeRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public void setCutRange(long startUs, long endUs) { setTimeRange(startUs / 1000, endUs / 1000); }

    public void setSpeed(double speed) { this.speed = speed; }

    public void setSpeed(double speed, boolean keepPitch) { setSpeed(speed); }

    /**
     * Only the number of segments is kept, and their speeds do not enter getDuration.
     */
    public void setSpeedSegments(List<SpeedSegment> list) { segments = list == null ? 0 : list.size(); }

    public int getSegmentCount() { return segments; }

    /**
     * Example: a range of 1000 to 4000 ms at speed 2 gives 1500. With no range it falls back to
     * the source file's metadata duration, or to 0 when no overlay config is set.
     */
    public int getDuration() {
        long range = startMs >= 0 && endMs > startMs ? endMs - startMs
                : files == null ? 0 : Codec.durationMs(files.getSourcePath());
        return (int) (range / speed);
    }

    public void setFilter(String filter, boolean builtIn) { put("filter", "filter", filter); }

    public void setMv(String titleEn, String title) { put("mv", "mv", title); }

    public void setBackgroundMusic(AssetFileDescriptor descriptor) { put("music", "music", descriptor == null ? null : "asset"); }

    public void setBackgroundMusicPath(String path) { put("music", "music", path); }

    public void setWatermark(WatermarkSetting watermark) { put(watermark, "watermark", "watermark"); }

    public void updateWatermark(WatermarkSetting watermark) { setWatermark(watermark); }

    public void removeWatermark(WatermarkSetting watermark) { effects.remove(watermark); }

    public void addAudioMix(MixAudioFile mix) { put(mix, "audio", mix.getPath()); }

    public void removeAudioMix(MixAudioFile mix) { effects.remove(mix); }

    public void addView(View view, long startUs, long endUs) { put(view, "view", view.getClass().getSimpleName()); }

    /**
     * Updates to views and overlay elements are ignored in this stub, so only add and remove
     * change the effect list.
     */
    public void updateView(View view) { }

    public void removeView(View view) { effects.remove(view); }

    public void addImageView(PLImageView view) { put(view, "image", "image"); }

    public void removeImageView(PLImageView view) { effects.remove(view); }

    public void addTextView(PLTextView view) { put(view, "text", String.valueOf(view.getText())); }

    public void removeTextView(PLTextView view) { effects.remove(view); }

    public void addPaintView(PLPaintView view) { put(view, "paint", "paint"); }

    public void removePaintView(PLPaintView view) { effects.remove(view); }

    public void addOverlayElement(OverlayElement element) { put(element, "overlay", "overlay"); }

    public void updateOverlayElement(OverlayElement element) { }

    public void refreshOverlayElement(OverlayElement element) { }

    public EffectInfo[] getEffects() { return effects.values().toArray(new EffectInfo[0]); }

    public Object getSettings() { return files; }

    public void startPreview(EditorListener listener, boolean asset) { }

    public void stopPreview() { }

    public void setPreviewEnabled(boolean keep) { }

    public void startEdit(EditorListener listener, boolean asset) {
        if (files == null) {
            if (editListener != null) editListener.onError(-1);
            return;
        }
        // Saving copies the source unchanged, so no effect, range or speed reaches the output
        // file.
        Codec.write(files.getSourcePath(), files.getDestPath(), editListener);
    }

    public void cancel() { if (editListener != null) editListener.onStop(); }

    public void cancelEdit() { cancel(); }

    public void seek(int positionUs) { }

    public void setLooping(boolean looping) { }

    public void setVolume(float left, float right) { }

    public void setFillMode(FillMode mode) { }

    public void setEncodeCallback(EncodeCallback callback) { }

    public void setMirror(boolean mirror) { }

    public void setVisible(boolean visible) { }

    public void setRotation(int rotation) { }

    public void setCallback(EditorCallback callback) { }

    public void setVideoEncodeSetting(VideoEncodeSetting setting) { }

    public void release() { effects.clear(); }
}
