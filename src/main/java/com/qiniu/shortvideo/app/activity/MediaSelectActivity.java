/*
 * Shows videos in a four-column grid and, when one is tapped, opens VideoTrimActivity with that
 * video's path, closes itself and posts a FinishEvent on the default EventBus. initData starts the
 * load through MediaFileLoader, and the result is handed to the grid on the UI thread.
 * recyclerView must already be set by initView when the first result arrives.
 */
package com.qiniu.shortvideo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiniu.shortvideo.app.R;
import com.qiniu.shortvideo.app.adapter.MediaFileAdapter;
import com.qiniu.shortvideo.app.model.FinishEvent;
import com.qiniu.shortvideo.app.model.MediaFile;
import com.qiniu.shortvideo.app.utils.MediaFileLoader;
import com.alleza.base.XsBaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MediaSelectActivity extends XsBaseActivity implements MediaFileAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private MediaFileAdapter adapter;
    private GridLayoutManager layoutManager;
    public static final String EXTRA_OPERATION_TYPE = "operation_type";
    // 字段
    public static final String EXTRA_VIDEO_PATH = "videoPath";
    /**
     * Column count for the grid built in initView.
     */
    public static final int SPAN_COUNT = 4;

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {
        loadMediaFiles();
    }

    @Override
    public void initListener() {

    }

    private void loadMediaFiles() {
        // 加载媒体文件的代码
        MediaFileLoader.loadMediaFiles(getApplicationContext(), MediaFileLoader.TYPE_VIDEO, new MediaFileLoader.MediaLoadCallback() {
            @Override
            public void onMediaLoaded(final List<MediaFile> list) {
                // The loader callback may run off the main thread, so adapter and RecyclerView
                // changes are posted to the UI thread.
                runOnUiThread(new Runnable(){
                    public void run(){
                        // The first result creates the adapter and registers this activity for
                        // clicks; later results reuse it through setData.
                        if(adapter == null){
                            adapter = new MediaFileAdapter(MediaSelectActivity.this, 0, list);
                            adapter.setOnItemClickListener(MediaSelectActivity.this);
                            recyclerView.setAdapter(adapter);
                        }else{
                            adapter.setData(list);
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onItemClick(MediaFile mediaFile, int position) {
        Intent intent = new Intent(this, VideoTrimActivity.class);
        // The trim screen reads the chosen file's path under EXTRA_VIDEO_PATH.
        intent.putExtra(EXTRA_VIDEO_PATH, mediaFile.getPath());
        startActivity(intent);
        finish();
        // Posted after finish(), so subscribers on the default EventBus are told once this screen
        // is already closing.
        EventBus.getDefault().post(new FinishEvent()); // 在需要结束activity的代码处发布事件
    }

    @Override
    public void handleArguments(@Nullable Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_select;
    }

    @Override
    public void initView(@Nullable View view) {
        recyclerView = findViewById(R.id.media_recycleView);
        layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int getStatusBarColor(){
        return R.color.mainBackgroundColor;
    }

    /**
     * Closes the screen without picking a video.
     */
    public void onClickBack(View view){
        finish();
    }


}
