package com.qiniu.shortvideo.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alleza.api.StoragePaths;
import com.alleza.base.XsBaseActivity;
import com.galvinor.ui.release.XsVideoReleaseActivity;
import com.qiniu.pili.droid.shortvideo.RecordStateListener;
import com.qiniu.pili.droid.shortvideo.AudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.EditCallback;
import com.qiniu.pili.droid.shortvideo.MediaInfoReader;
import com.qiniu.pili.droid.shortvideo.RecordSetting;
import com.qiniu.pili.droid.shortvideo.MicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.ShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.VideoFrame;
import com.qiniu.shortvideo.app.R;
import com.qiniu.shortvideo.app.databinding.ActivityVideoRecordBinding;
import com.qiniu.shortvideo.app.model.FinishEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records a video in sections: each tap on the record button starts or ends a section, the progress bar
 * marks each section. When the longest recording is reached (or on a long press) the sections are joined
 * and the file is handed on as the result (extra "videoPath") and, with its first frame as the cover
 * (extra "coverPath"), to the app's release screen. The files lie at StoragePaths' record paths.
 * 相册 picks a video of the album instead; this screen closes once the pick has gone on (FinishEvent).
 */
public class VideoRecordActivity extends XsBaseActivity implements RecordStateListener {
    public static final long MAX_RECORD_DURATION = 15 * 1000;
    private ActivityVideoRecordBinding binding;
    private ShortVideoRecorder recorder;

    @Override
    public void setupContentView() {
        binding = ActivityVideoRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    public void handleArguments(@Nullable Bundle bundle) {
    }

    @Override
    public void initView(@Nullable View view) {
        binding.sectionProgressBar.setTotalTime(MAX_RECORD_DURATION);
    }

    @Override
    public void initParams() {
        RecordSetting setting = new RecordSetting();
        setting.setMaxRecordDuration(MAX_RECORD_DURATION);
        setting.setVideoCacheDir(StoragePaths.RECORD_VIDEO_DIR);
        setting.setRecordFilePath(StoragePaths.RECORD_FILE_PATH);
        recorder = new ShortVideoRecorder();
        recorder.init(this, new MicrophoneSetting(), new AudioEncodeSetting(), setting);
        recorder.setRecordListener(this);
        recorder.setEditCallback(new EditCallback() {
            @Override
            public void onSaved(String path) {
                setResult(RESULT_OK, new Intent().putExtra(MediaSelectActivity.EXTRA_VIDEO_PATH, path));
                handOn(VideoRecordActivity.this, path);
                finish();
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onError(int errorCode) {
                showToast("录制失败: " + errorCode);
            }

            @Override
            public void onProgress(float percentage) {
            }
        });
    }

    /** The app's release screen takes a recorded or trimmed video on, with its first frame as the cover. */
    static void handOn(Activity activity, String path) {
        activity.startActivity(new Intent(activity, XsVideoReleaseActivity.class)
                .putExtra(MediaSelectActivity.EXTRA_VIDEO_PATH, path).putExtra("coverPath", cover(path)));
    }

    /** The video's first frame as a PNG at the cover path; null when no frame can be had. */
    private static String cover(String path) {
        MediaInfoReader reader = new MediaInfoReader(path);
        VideoFrame frame = reader.extractFrameAt(0, true);
        reader.release();
        if (frame == null) return null;
        File cover = new File(StoragePaths.COVER_PATH);
        try (FileOutputStream out = new FileOutputStream(cover)) {
            frame.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            return cover.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void initListener() {
        binding.backBtn.setOnClickListener(v -> finish());
        binding.photosBtn.setOnClickListener(v -> startActivity(new Intent(this, MediaSelectActivity.class)));
        binding.recordBtn.setOnClickListener(v -> {
            if (recorder.isRecording()) {
                recorder.pauseRecord();
            } else if (recorder.startRecord()) {
                binding.recordBtn.setText("暂停");
            }
        });
        binding.recordBtn.setOnLongClickListener(v -> recorder.finishRecord());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        binding.sectionProgressBar.addBreakPointTime(totalDuration);
        binding.recordBtn.setText("录制");
    }

    @Override
    public void onRecordCompleted() {
        recorder.finishRecord();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        recorder.release();
        super.onDestroy();
    }
}
