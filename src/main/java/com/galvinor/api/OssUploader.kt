/*
 * Uploads locally recorded videos and their covers to OSS, then saves the video info on the
 * server. initOssClient builds a client from STS credentials. resumePendingUploads sends any
 * status 3 record to queryAndUpload; otherwise it takes the first status 2 record into video and
 * starts the cover and video uploads side by side. When the video finishes and the cover key is
 * already stored, the record becomes status 3. queryAndUpload then saves it, marks it status 4 and
 * calls resumePendingUploads again, so each success moves on to the next record. video, the object
 * keys and the two tasks are shared state that the callbacks read and clear.
 */
package com.galvinor.api

import android.util.Log
import android.widget.Toast
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.kunminx.architecture.domain.message.MutableResult
import com.skydoves.sandwich.operator
import com.alleza.api.UserSession
import com.alleza.bean.XsOSSParamEntity
import com.alleza.net.ApiCallback
import com.galvinor.XsApplication
import com.galvinor.bean.VideoEntity
import com.galvinor.bean.event.OSSParamEvent
import com.galvinor.dao.XsDatabase
import com.galvinor.repository.VideoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object OssUploader {
    /**
     * Kept so that a failure of one upload can cancel the other.
     */
    private var videoUploadTask: OSSAsyncTask<PutObjectResult>? = null
    private var coverUploadTask: OSSAsyncTask<PutObjectResult>? = null
    var ossClient: OSSClient? = null
    var ossParam: XsOSSParamEntity? = null
    var video: VideoEntity? = null
    /**
     * Percentage of the video upload, from 0 to 100.
     */
    var progress = MutableResult<Int>()
    /**
     * Posts 1 when an upload starts, 2 when the video file succeeds and 3 on any failure.
     */
    var uploadResult = MutableResult<Int>()
    /**
     * Keys of the current uploads. The failure callbacks compare against them to ignore requests
     * from an earlier round.
     */
    var videoObjectKey = ""
    var coverObjectKey = ""
    // Set while a status 3 record is being saved: the video success and a resume both reach
    // queryAndUpload, and must not send the same record twice.
    private val saving = java.util.concurrent.atomic.AtomicBoolean()

    fun initOssClient(ossParam: XsOSSParamEntity, uploadImmediate: Boolean = false) {
        Log.d("PutObject", ossParam.toString())
        this.ossParam = ossParam
        val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(ossParam.accessKeyId, ossParam.accessKeySecret, ossParam.ttoken)

        val conf = ClientConfiguration()
        // Three concurrent requests let the cover and video uploads run at once.
        conf.maxConcurrentRequest = 3
        ossClient = OSSClient(XsApplication.context, ossParam.endpoint, credentialProvider, conf)
        if(uploadImmediate){
            resumePendingUploads(true)
        }
    }

    /**
     * delay only decides whether the resume toast is shown.
     */
    fun resumePendingUploads(delay: Boolean = false) {
        // status 3: file already on OSS, video info not yet saved on the server
        val videoListSize = XsDatabase.database.videoDao().findByUserAndStatus(UserSession.userId, 3).size
        Log.d("PutObject", "videoListSize:$videoListSize")
        // Records already on OSS are saved first, before any new upload starts.
        if (videoListSize > 0) {
            if(delay){
                Toast.makeText(XsApplication.context, "您上次上传的作品正在重新上传...", Toast.LENGTH_SHORT).show()
            }
            queryAndUpload()
            return
        }
        // A non-null video means an upload is still running, so no second one is started.
        if(video != null){
            return
        }
        videoObjectKey = ""
        coverObjectKey = ""
        if (ossClient != null) {
            // status 2: waiting for the OSS upload
            val videoList = XsDatabase.database.videoDao().findByUserAndStatus(UserSession.userId, 2)
            Log.d("PutObject", "videoListSize:${videoList.size}")
            video = if (videoList.isNotEmpty()) videoList[0]
            else null
            if (video != null) {
                if(delay){
                    Toast.makeText(XsApplication.context, "您上次上传的作品正在重新上传...", Toast.LENGTH_SHORT).show()
                }
                uploadResult.postValue(1)
                // Read once: a failing cover upload may clear video before the video upload starts.
                video!!.let { uploadCoverFile(it.img); uploadVideoFile(it.fileId) }
            }
        } else {
            // Without a client nothing is uploaded, and an OSSParamEvent(true) is posted instead.
            EventBus.getDefault().post(OSSParamEvent(true))
        }
    }

    private fun uploadCoverFile(uploadFilePath: String?) {
        // The key is the MD5 of "userId-nowMillis", so user 42 at 1000 ms hashes "42-1000". The
        // img/ prefix and .png suffix keep it apart from the video key made at the same moment.
        coverObjectKey = "img/" + EncryptUtils.encryptMD5ToString(UserSession.userId.toString() + "-" + TimeUtils.getNowMills()) + ".png"
        val put = PutObjectRequest(ossParam?.bucketName, coverObjectKey, uploadFilePath)
        Log.d("PutObject","VideoCoverFile: objectKey:$coverObjectKey uploadFilePath:$uploadFilePath")
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { _, _, _ -> }
        coverUploadTask = ossClient!!.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                Log.d("PutObject", "UploadVideoCoverSuccess")
                // Storing the cover key in aliImg is what lets the video success callback know the
                // cover is done.
                video?.run {
                    aliImg = coverObjectKey
                    XsDatabase.database.videoDao().update(this)
                }
                Log.d("ETag", result.eTag)
                Log.d("RequestId", result.requestId)
            }

            override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                Log.d("PutObject","UploadFailure")
                // A stale request from an earlier round must not clear the current upload.
                if (request?.objectKey != coverObjectKey) return
                // The record keeps status 2 for the next resume (a release or the next start), not
                // at once: a file that is gone would fail for ever. Clearing video lets it pass the guard.
                video = null
                videoUploadTask?.cancel()
                uploadResult.postValue(3)
            }
        })
    }

    private fun uploadVideoFile(uploadFilePath: String?) {
        videoObjectKey = "video/" + EncryptUtils.encryptMD5ToString(UserSession.userId.toString() + "-" + TimeUtils.getNowMills()) + ".mp4"

        val put = PutObjectRequest(ossParam?.bucketName, videoObjectKey, uploadFilePath)
        Log.d("PutObject","VideoFile: objectKey:$videoObjectKey uploadFilePath:$uploadFilePath")
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
            progress.postValue((currentSize.toDouble() / totalSize * 100).toInt())
        }
        videoUploadTask = ossClient?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                Log.d("PutObject", "UploadVideoSuccess")
                // If the video finishes before the cover key is stored, the round counts as
                // failed. Since video is cleared, the resume call can start the first status 2
                // record again.
                if(video?.aliImg.isNullOrEmpty()) {
                    video = null
                    coverUploadTask?.cancel()
                    uploadResult.postValue(3)
                    resumePendingUploads()
                    return
                }
                video?.run {
                    videoStatus = 3
                    aliFileId = videoObjectKey
                    XsDatabase.database.videoDao().update(this)
                }
                // Cleared before queryAndUpload so its later resumePendingUploads call is not
                // stopped by the video guard.
                video = null
                uploadResult.postValue(2)
                queryAndUpload()
                Log.d("ETag", result.eTag)
                Log.d("RequestId", result.requestId)
            }

            override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                Log.d("PutObject","UploadFailure")
                if (request?.objectKey != videoObjectKey) return
                video = null
                coverUploadTask?.cancel()
                uploadResult.postValue(3)
            }
        })
    }

    private fun queryAndUpload() {
        // Only one save runs at a time. A second caller returns at once, and the running save
        // picks up further records through resumePendingUploads.
        if (!saving.compareAndSet(false, true)) return
        // Each call gets its own scope, which both callbacks cancel when they finish.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val videoList = XsDatabase.database.videoDao().findByUserAndStatus(UserSession.userId, 3)
            Log.d("PutObject", "videoListSize:${videoList.size}")
            if (videoList.isEmpty()) {
                saving.set(false)
                return@launch
            }
            // Only the first status 3 record is sent, with its own activeId. On success the saved
            // entity is posted on EventBus and the local record becomes status 4.
            VideoRepository.getInstance().saveVideoInfo(videoList[0], videoList[0].activeId).operator(ApiCallback<VideoEntity>({
                EventBus.getDefault().post(it)
                videoList[0]?.run {
                    videoStatus = 4
                    XsDatabase.database.videoDao().update(this)
                }
                // The flag is reset before resumePendingUploads so that a remaining status 3
                // record can be saved next.
                saving.set(false)
                resumePendingUploads()
                ThreadUtils.runOnUiThread {
                    Toast.makeText(XsApplication.context, "您的作品已上传，正在审核中", Toast.LENGTH_SHORT).show()
                }
                Log.e("xshttp","onSuccess")
                scope.cancel()
            }, {
                Log.e("xshttp","onError:${it.code}${it.message}")
                // On error the record keeps status 3 and is sent again on the next resume.
                saving.set(false)
                scope.cancel()
            }))
        }
    }
}
