/*
 * The video path comes from the intent in handleArguments, so that must run before initView,
 * initParams and initData, which all use it. The frames view's selected range feeds both the time
 * labels and the trim bounds; confirm runs an accurate trim whose saved file goes through
 * VideoRecordActivity.handOn before the screen closes, while an error only shows a toast and keeps
 * it open. Rendering of the preview pauses and resumes with the activity, and the preview player
 * and the trimmer are released on destroy.
 */
package com.qiniu.shortvideo.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alleza.api.StoragePaths;
import com.alleza.base.XsBaseActivity;
import com.qiniu.pili.droid.shortvideo.EditCallback;
import com.qiniu.pili.droid.shortvideo.MediaInfoReader;
import com.qiniu.pili.droid.shortvideo.VideoTrimmer;
import com.qiniu.qmedia.component.player.QMediaModelBuilder;
import com.qiniu.qmedia.component.player.QURLType;
import com.qiniu.shortvideo.app.R;
import com.qiniu.shortvideo.app.databinding.ActivityVideoTrimBinding;

import java.util.Locale;

/**
 * Plays the chosen video (extra "videoPath"), shows its frames with a range to keep, and on confirm trims
 * it to that range (StoragePaths.TRIMMED_VIDEO_PATH) and hands the trimmed file on to the release screen
 * as the record screen hands a recording.
 */
public class VideoTrimActivity extends XsBaseActivity {
    private ActivityVideoTrimBinding binding;
    private String videoPath;
    private VideoTrimmer trimmer;

    @Override
    public void setupContentView() {
        binding = ActivityVideoTrimBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_trim;
    }

    @Override
    public void handleArguments(@Nullable Bundle bundle) {
        videoPath = getIntent().getStringExtra(MediaSelectActivity.EXTRA_VIDEO_PATH);
    }

    @Override
    public void initView(@Nullable View view) {
        MediaInfoReader reader = new MediaInfoReader(videoPath);
        binding.videoFramesView.setVideo(reader);
        // The duration label shows the whole video, formatted by time below.
        binding.durationText.setText(time(reader.getDuration()));
        reader.release();
        showRange();
    }

    @Override
    public void initParams() {
        trimmer = new VideoTrimmer(this, videoPath, StoragePaths.TRIMMED_VIDEO_PATH);
    }

    @Override
    public void initListener() {
        binding.backBtn.setOnClickListener(v -> finish());
        // Each move of the range rewrites both time labels from the view's current selection.
        binding.videoFramesView.setOnRangeChangeListener((start, end) -> showRange());
        binding.confirmBtn.setOnClickListener(v -> trimmer.trim(binding.videoFramesView.getSelectedStart(),
                binding.videoFramesView.getSelectedEnd(), VideoTrimmer.TrimMode.ACCURATE, new EditCallback() {
                    @Override
                    public void onSaved(String path) {
                        // The trimmed file is handed on like a recording: to the release screen
                        // with its first frame as the cover.
                        VideoRecordActivity.handOn(VideoTrimActivity.this, path);
                        finish();
                    }

                    @Override
                    public void onStop() {
                    }

                    @Override
                    public void onError(int errorCode) {
                        showToast("裁剪失败: " + errorCode);
                    }

                    @Override
                    public void onProgress(float percentage) {
                    }
                }));
    }

    @Override
    public void initData() {
        QMediaModelBuilder builder = new QMediaModelBuilder();
        builder.addStreamElement("", QURLType.QAUDIO_AND_VIDEO, 0, videoPath, true, "", "", com.qiniu.qmedia.component.player.QVideoRenderType.PLANE, "");
        // The preview plays the chosen file from position 0.
        binding.preview.getPlayerControlHandler().playMediaModel(builder.build(false), 0);
    }

    private void showRange() {
        binding.startTimeText.setText(time(binding.videoFramesView.getSelectedStart()));
        binding.endTimeText.setText(time(binding.videoFramesView.getSelectedEnd()));
    }

    private static String time(long ms) {
        // Milliseconds to minutes and seconds, minutes not capped at 59: 75,500 ms gives 01:15 and
        // 3,725,000 ms gives 62:05.
        return String.format(Locale.ROOT, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Rendering stops while the screen is not in front and starts again in onResume.
        binding.preview.getPlayerControlHandler().pauseRender();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.preview.getPlayerControlHandler().resumeRender();
    }

    @Override
    protected void onDestroy() {
        // The preview player is released before the trimmer, then the base activity is destroyed.
        binding.preview.getPlayerControlHandler().release();
        trimmer.release();
        super.onDestroy();
    }
}
