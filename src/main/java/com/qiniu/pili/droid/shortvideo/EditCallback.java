package com.qiniu.pili.droid.shortvideo;

/**
 * 编辑异步回调
 */
public interface EditCallback {

    /**
     * 完成编辑回调
     *
     * @param path 视频路径
     */
    void onSaved(String path);

    /**
     * 停止编辑回调
     */
    void onStop();

    /**
     * 错误回调
     *
     * @param errorCode 错误码
     */
    void onError(int errorCode);

    /**
     * 执行进度回调
     *
     * @param percentage 已经完成进度
     */
    void onProgress(float percentage);
}
