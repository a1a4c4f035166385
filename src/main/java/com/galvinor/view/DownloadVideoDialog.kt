/*
 * Fetches one stored object through the shared OSS client and writes it to the public video
 * folder, while this dialog shows percentage progress. download first checks for a client; with
 * none it only toasts and posts an OSSParamEvent asking for parameters, and the dialog never
 * shows. The SDK's progress and completion callbacks are not tied to the main thread, so each view
 * change is posted to the UI thread. The running task is kept so that the cancel button can stop
 * it before dismissing.
 */
package com.galvinor.view

import android.content.Context
import android.widget.Toast
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alleza.api.StoragePaths
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.galvinor.R
import com.galvinor.api.OssUploader
import com.galvinor.bean.event.OSSParamEvent
import com.galvinor.databinding.DialogXsDownloadVideoBinding
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream

/** Downloads a video from storage (OSS) into the public movies folder while showing its progress; 取消 stops it. */
class DownloadVideoDialog(context: Context) :
    BaseBindingDialog<DialogXsDownloadVideoBinding>(context, R.style.xs_comment_dialogTheme) {

    /**
     * The request in flight. It stays null until download starts it, so a cancel before then only
     * dismisses.
     */
    private var task: OSSAsyncTask<GetObjectResult>? = null

    override fun inflateBinding(): DialogXsDownloadVideoBinding = DialogXsDownloadVideoBinding.inflate(layoutInflater)

    override fun initView() {
        binding.textview.text = "正在下载"
    }

    override fun initParams() {}

    override fun initData() {}

    override fun initListener() {
        // Back and outside taps do not close the dialog; the cancel button or the end of the
        // download closes it.
        setCancelable(false)
        binding.xsDownloadVideoTvCancel.setDebouncedClick {
            task?.cancel()
            dismiss()
        }
    }

    /** Shows the dialog and saves the stored object [objectKey] under its own name; without OSS params, asks for them. */
    fun download(objectKey: String) {
        val client = OssUploader.ossClient ?: run {
            Toast.makeText(context, "网络不稳定,下载失败", Toast.LENGTH_SHORT).show()
            EventBus.getDefault().post(OSSParamEvent(true))
            return
        }
        show()
        val get = GetObjectRequest(OssUploader.ossParam?.bucketName, objectKey)
        // Progress is in whole percent: 5 MB of 20 MB gives 5*100/20 = 25. Multiplying before
        // dividing keeps integer math from rounding to 0.
        get.setProgressListener(OSSProgressCallback { _, currentSize, totalSize ->
            val progress = (currentSize * 100 / totalSize).toInt()
            ThreadUtils.runOnUiThread {
                binding.xsDownloadVideoProgress.progress = progress
                binding.xsDownloadVideoTvProgress.text = "$progress%"
            }
        })
        task = client.asyncGetObject(get, object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
            override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult) {
                // The file takes the last path part of the key, so a key such as videos/a.mp4 is
                // saved as a.mp4. Any old file with that name is deleted first.
                val file = File(StoragePaths.PUBLIC_VIDEO_DIR, File(objectKey).name)
                FileUtils.createFileByDeleteOldFile(file)
                // use closes both streams even if the copy throws.
                result.objectContent.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
                finish("下载完成")
            }

            override fun onFailure(request: GetObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) =
                finish("网络不稳定,下载失败")
        })
    }

    private fun finish(message: String) = ThreadUtils.runOnUiThread {
        dismiss()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
