// README's short-video example (the start's step `qiniu <job> <file>`): runs one wrapper of the bundled Qiniu
// short-video SDK or player, which no screen of the app opens, on the file through the app's own classes (over
// their engine and native player stand-ins) and prints what comes back as `[qiniu] ...`.
// Jobs: edit, transcode, mix, thumbnails, sticker, draft, player.
package com.galvinor.host;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alleza.api.StoragePaths;
import com.qiniu.droid.shortvideo.draft.ClipManager;
import com.qiniu.droid.shortvideo.draft.Draft;
import com.qiniu.pili.droid.shortvideo.VideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.EditCallback;
import com.qiniu.pili.droid.shortvideo.EffectInfo;
import com.qiniu.pili.droid.shortvideo.MediaClip;
import com.qiniu.pili.droid.shortvideo.MediaClipManager;
import com.qiniu.pili.droid.shortvideo.MediaInfoReader;
import com.qiniu.pili.droid.shortvideo.OverlayConfig;
import com.qiniu.pili.droid.shortvideo.PLTextView;
import com.qiniu.pili.droid.shortvideo.RecordCallback;
import com.qiniu.pili.droid.shortvideo.RecordSetting;
import com.qiniu.pili.droid.shortvideo.ShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.StickerEditor;
import com.qiniu.pili.droid.shortvideo.ThumbnailExtractor;
import com.qiniu.pili.droid.shortvideo.TimedAnimation;
import com.qiniu.pili.droid.shortvideo.VideoFrame;
import com.qiniu.pili.droid.shortvideo.VideoMixer;
import com.qiniu.pili.droid.shortvideo.VideoTranscoder;
import com.qiniu.pili.droid.shortvideo.VideoMixItem;
import com.qiniu.pili.droid.shortvideo.core.Segment;
import com.qiniu.qmedia.component.player.QMediaModelBuilder;
import com.qiniu.qmedia.component.player.QPlayerControlHandler;
import com.qiniu.qmedia.component.player.QURLType;
import com.qiniu.qmedia.component.player.QVideoRenderType;
import com.qiniu.qplayer2ext.commonplayer.CommonPlayer;
import com.qiniu.qplayer2ext.commonplayer.CommonPlayerConfig;
import com.qiniu.qplayer2ext.commonplayer.CommonPlayerCore;
import com.qiniu.qplayer2ext.commonplayer.ILogicProvider;
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams;
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayerDataSource;
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams;
import com.qiniu.qplayer2ext.commonplayer.data.DisplayOrientation;
import com.qiniu.qplayer2ext.commonplayer.enviroment.ICommonPlayerEnvironment;
import com.qiniu.qplayer2ext.commonplayer.screen.ScreenType;
import com.qiniu.qplayer2ext.commonplayer.service.IPlayerServiceOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * Runs one short-video job, chosen by name, on the given file and prints each result as a "[qiniu]
 * " line; any job name other than the seven listed throws IllegalArgumentException. The edit,
 * transcode, mix and sticker jobs report through one shared EditCallback, which prints the saved
 * path with its size in bytes, a stop, or an error code. Thumbnails first writes three PNG frames,
 * taken at 0, 1/3 and 2/3 of the duration, into a cache folder, and then has the extractor load
 * that folder. Draft saves a one-section draft tagged "example" and reads it back under that tag.
 * Player stores the control handler it receives in bindPlayerCore in a one-slot array, and the
 * calls made after switchVideo read it from there; box adds a full-width, 400-pixel-high frame to
 * the activity for the views that need one.
 */
public final class QiniuExample {
    public static void run(Activity activity, String job, String file) {
        String out = StoragePaths.EDITED_VIDEO_PATH;
        EditCallback saved = new EditCallback() {
            public void onSaved(String path) { print("saved " + path + (new File(path).isFile() ? " (" + new File(path).length() + " bytes)" : "")); }
            public void onStop() { print("stopped"); }
            public void onError(int errorCode) { print("error " + errorCode); }
            public void onProgress(float percentage) { }
        };
        switch (job) {
            case "edit": {
                ShortVideoEditor editor = new ShortVideoEditor(new GLSurfaceView(activity));
                editor.setOverlay(new OverlayConfig(file, out));
                editor.setEditListener(saved);
                editor.setFilter("candy");
                editor.setBackgroundMusicPath(file);
                editor.setSpeed(2);
                for (EffectInfo effect : editor.getEffects()) print("effect " + effect.type + ": " + effect.name);
                print("duration at speed 2: " + editor.getDuration() + " ms");
                editor.startEdit();
                editor.release();
                break;
            }
            case "transcode":
                print("transcode: " + new VideoTranscoder(activity, file, out).transcodeVideo(480, 848, 1_000_000, saved));
                break;
            case "mix":
                new VideoMixer(activity, out, 0).mix(Arrays.asList(new VideoMixItem(file), new VideoMixItem(file)), saved);
                break;
            case "thumbnails": {   // three frames of the file into a folder, which the extractor loads
                File dir = new File(activity.getCacheDir(), "thumbnails");
                dir.mkdirs();
                MediaInfoReader reader = new MediaInfoReader(file);
                for (int i = 0; i < 3; i++) {
                    VideoFrame frame = reader.extractFrameAt(reader.getDuration() * i / 3, false);
                    try (FileOutputStream png = new FileOutputStream(new File(dir, i + ".png"))) {
                        if (frame != null) frame.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
                    } catch (IOException e) {
                        print("frame " + i + ": " + e);
                    }
                }
                reader.release();
                new ThumbnailExtractor(activity).loadThumbnails(dir.getPath(), new RecordCallback() {
                    public void onFrame(int index, int width, int height, int framerate, long timestampMs, float[] matrix) {
                        print("thumbnail " + index + ": " + width + "x" + height);
                    }
                    public void onStart() { print("thumbnails start"); }
                    public void onFinish() { print("thumbnails finish"); }
                    public void onError(int code) { print("thumbnails error " + code); }
                    public void onCancel() { print("thumbnails cancel"); }
                });
                break;
            }
            case "sticker": {
                FrameLayout box = box(activity);
                StickerEditor stickers = new StickerEditor(box, new VideoEncodeSetting(activity));
                PLTextView text = new PLTextView(activity);
                text.setText(new File(file).getName());
                stickers.addTextOverlay(text);
                stickers.animateTextOverlay(text, new TimedAnimation(0, 1000) {
                    public Animator createAnimator(View view) { return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(duration); }
                });
                stickers.play();
                print("overlays: " + box.getChildCount() + ", alpha " + text.getAlpha());
                stickers.setTransition("{\"type\":\"fade\",\"file\":\"" + file + "\"}", saved);
                break;
            }
            case "draft": {
                RecordSetting setting = new RecordSetting();
                setting.setRecordFilePath(file);
                MediaInfoReader reader = new MediaInfoReader(file);
                Stack<Segment> sections = new Stack<>();
                sections.push(new Segment(file, 0, 0, 0, reader.getDuration(), 0, 0));
                reader.release();
                Draft draft = new Draft("example");
                draft.setRecordSetting(setting);
                draft.setSections(sections);
                print("draft saved: " + ClipManager.getInstance(activity).saveDraft(draft));
                MediaClip clip = MediaClipManager.create(activity).getClip("example");
                print("draft reloaded: " + clip.getTag() + ", " + clip.getSegmentCount() + " section " + clip.getSegmentPath(0) + " "
                        + clip.getSegmentDuration(0) + " ms " + clip.getSegmentSize(0) + " bytes");
                break;
            }
            case "player": {
                QMediaModelBuilder model = new QMediaModelBuilder();
                model.addStreamElement("", QURLType.QAUDIO_AND_VIDEO, 0, file, true, "", "", QVideoRenderType.PLANE, "");
                CommonPlayerDataSource<CommonPlayableParams, CommonVideoParams> source = new CommonPlayerDataSource.DataSourceBuilder<CommonPlayableParams, CommonVideoParams>()
                        .addVideo(new CommonVideoParams(1), Collections.singletonList(new CommonPlayableParams("local", model.build(false)))).build();
                QPlayerControlHandler[] control = new QPlayerControlHandler[1];
                HashMap<String, ICommonPlayerEnvironment<ILogicProvider, CommonPlayableParams, CommonVideoParams>> environments = new HashMap<>();
                environments.put("local", new ICommonPlayerEnvironment<ILogicProvider, CommonPlayableParams, CommonVideoParams>() {
                    public String getName() { return "local"; }
                    public List<IPlayerServiceOwner<ILogicProvider, CommonPlayableParams, CommonVideoParams>> getServiceTypes() { return null; }
                    public boolean authentication(CommonPlayableParams playable, CommonVideoParams video) { return true; }
                    public void bindPlayerCore(CommonPlayerCore<ILogicProvider, CommonPlayableParams, CommonVideoParams> core) {
                        control[0] = core.getMPlayerContext().getPlayerControlHandler();
                        control[0].addPlayerStateChangeListener(state -> print("player state " + state));
                    }
                    public void start() { print("environment local start"); }
                    public void stop() { }
                });
                CommonPlayer<Object, ILogicProvider, CommonPlayableParams, CommonVideoParams> player = new CommonPlayer<>(new CommonPlayerConfig<>(
                        new CommonPlayerConfig.PlayerCoreConfig<>(box(activity), source, environments, new HashMap<>(),
                                CommonPlayerConfig.ScreenRenderType.TEXTURE_VIEW, ScreenType.HALF_SCREEN, DisplayOrientation.LANDSCAPE)));
                print("switchVideo 1: " + player.getPlayerVideoSwitcher().switchVideo(1, null));
                print("pauseRender: " + control[0].pauseRender());
                print("licence (forceAuthenticationFromNetwork): " + control[0].forceAuthenticationFromNetwork());
                break;
            }
            default:
                throw new IllegalArgumentException("jobs: edit, transcode, mix, thumbnails, sticker, draft, player");
        }
    }

    private static FrameLayout box(Activity activity) {
        FrameLayout box = new FrameLayout(activity);
        activity.addContentView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        return box;
    }

    private static void print(String what) {
        System.out.println("[qiniu] " + what);
    }
}
