/*
 * Lists, finds and deletes saved drafts through a ClipManager, wrapping each Draft in a MediaClip.
 * The constructor is private, so instances come only from create.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import com.qiniu.droid.shortvideo.draft.ClipManager;
import com.qiniu.droid.shortvideo.draft.Draft;

import java.util.ArrayList;
import java.util.List;

public class MediaClipManager {

    private ClipManager manager;

    private MediaClipManager(ClipManager clipManager) {
        manager = clipManager;
    }

    public static MediaClipManager create(Context context) {
        // Each call builds a new wrapper around whatever ClipManager getInstance returns for the
        // context.
        return new MediaClipManager(ClipManager.getInstance(context));
    }

    /**
     * 获取草稿箱记录列表
     *
     * @return 草稿箱记录列表
     */
    public List<MediaClip> getClips() {
        List<Draft> drafts = manager.getDrafts();
        List<MediaClip> clips = new ArrayList<>();
        // Builds a new list on each call, in getDrafts order, so changing the returned list does
        // not alter the manager's own list.
        for (Draft draft : drafts) {
            clips.add(new MediaClip(draft));
        }
        return clips;
    }

    public MediaClip getClip(String path) {
        Draft draft = manager.getDraft(path);
        // An unknown path gives null rather than an empty clip.
        return draft == null ? null : new MediaClip(draft);
    }

    /**
     * 设置草稿箱功能开关
     *
     * @param enabled 草稿箱功能开关
     */
    public void setEnabled(boolean enabled) {
        manager.setEnabled(enabled);
    }

    /**
     * 删除特定草稿箱对象
     *
     * @param draftPath 草稿箱路径
     */
    public void deleteClip(String draftPath, boolean clear) {
        manager.deleteDraft(draftPath, clear);
    }
}
