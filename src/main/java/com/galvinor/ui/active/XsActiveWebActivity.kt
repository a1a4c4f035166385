/*
 * Turns a contest web page's actions into native screens, posting and sharing. handleAction maps
 * action names from the page to other activities or to gotoPost. gotoPost stores the contest in
 * companion state shared by every instance, asks for camera, microphone and storage permissions,
 * and opens the record screen only when all three are granted; onDestroy of any instance clears
 * that state. handleShareMenu sends share item 5 to saveImageToGallery and every other item to
 * shareTo. saveImageToGallery downloads an OSS object asynchronously, writes it to a png in the
 * public image folder, then registers it with MediaStore and the media scanner.
 */
package com.galvinor.ui.active

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.qiniu.shortvideo.app.activity.VideoRecordActivity
import com.umeng.socialize.bean.SHARE_MEDIA
import com.alleza.api.StoragePaths
import com.alleza.api.UserSession
import com.alleza.ui.web.XsCommonWebActivity
import com.alleza.utils.ShareUtils
import com.galvinor.R
import com.galvinor.api.OssUploader
import com.galvinor.api.PermissionRequester
import com.galvinor.bean.ActiveEntity
import com.galvinor.im.message.XsActiveMessageContent
import com.galvinor.ui.video.XsVideoListActivity
import com.galvinor.view.XsShareUserDialogFragment
import io.rong.imkit.IMCenter
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class XsActiveWebActivity : XsCommonWebActivity() {

    companion object {
        /**
         * Companion state, so it is shared by every instance of this screen; gotoPost sets it and
         * onDestroy resets it to null.
         */
        var activeEntity: ActiveEntity? = null
        /**
         * gotoPost sets this to true and onDestroy sets it back to false; no code in this class
         * reads it.
         */
        var postPending: Boolean = false

        /**
         * 去投稿: the permissions are explained and asked for, then the record screen opens; the release
         * screen enters [active] while postPending holds (the page's gotoPost, the details' 立即参与).
         * A null [active] keeps the previous activeEntity rather than clearing it.
         */
        fun gotoPost(activity: FragmentActivity, active: ActiveEntity?) {
            // Set before the permission request, so it stays true even if a permission is denied
            // and the record screen never opens.
            postPending = true
            if (active != null) activeEntity = active
            // 动态请求权限
            activity.runOnUiThread {
                requestCameraPermissions(activity)
            }
        }

        /**
         * The share menu's items 101 to 105 for the contest of [parJsonObject] (activeId, backImg,
         * imageUrl, imageThumbUrl, activeName); any other id does nothing.
         */
        fun shareTo(activity: FragmentActivity, item: Int, parJsonObject: JsonObject) {
            // The ids map to targets as follows: 101 is a private message to a chosen user, 102
            // WeChat, 103 WeChat moments, 104 Sina and 105 QQ.
            when (item) {
                101 -> {
                    // The dialog calls this lambda with the picked user, whose id, as a string,
                    // becomes the private conversation's target; activeId and backImg must be
                    // present in parJsonObject.
                    val shareUserDialogFragment = XsShareUserDialogFragment{userListItem ->
                        val message = Message.obtain(userListItem.id.toString(), Conversation.ConversationType.PRIVATE, XsActiveMessageContent.obtain("[分享赛事]", parJsonObject.get("activeId").asLong, parJsonObject.get("backImg").asString))
                        // 发私信
                        IMCenter.getInstance()
                            .sendMessage(
                                message,
                                null,
                                null,
                                object : IRongCallback.ISendMessageCallback {
                                    override fun onAttached(message: Message?) {}
                                    // Only after the send succeeds does the user get a toast and
                                    // the conversation screen with that user.
                                    override fun onSuccess(message: Message?) {
                                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show()
                                        // 跳转对话界面
                                        val identifier =
                                            ConversationIdentifier(
                                                Conversation.ConversationType.PRIVATE,
                                                userListItem.id.toString()
                                            )
                                        RouteUtils.routeToConversationActivity(
                                            activity,
                                            identifier,
                                            false,
                                            null
                                        )
                                    }
                                    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                                        // On failure only a toast is shown, and the user stays on
                                        // the current screen.
                                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show()
                                    }
                                })
                    }
                    shareUserDialogFragment.show(activity.supportFragmentManager, "XsShareUserDialogFragment")
                }
                102 ->{
                    // Items 102 to 105 make the same shareImage call with imageUrl, imageThumbUrl
                    // and activeName; only the SHARE_MEDIA target differs.
                    ShareUtils.instance.shareImage(parJsonObject.get("imageUrl").asString, parJsonObject.get("imageThumbUrl").asString, parJsonObject.get("activeName").asString, SHARE_MEDIA.WEIXIN)
                }
                103 ->{
                    ShareUtils.instance.shareImage(parJsonObject.get("imageUrl").asString, parJsonObject.get("imageThumbUrl").asString, parJsonObject.get("activeName").asString, SHARE_MEDIA.WEIXIN_CIRCLE)                }
                104 ->{
                    ShareUtils.instance.shareImage(parJsonObject.get("imageUrl").asString, parJsonObject.get("imageThumbUrl").asString, parJsonObject.get("activeName").asString, SHARE_MEDIA.SINA)
                }
                105 ->{
                    ShareUtils.instance.shareImage(parJsonObject.get("imageUrl").asString, parJsonObject.get("imageThumbUrl").asString, parJsonObject.get("activeName").asString, SHARE_MEDIA.QQ)
                }
            }
        }

        private fun requestCameraPermissions(activity: FragmentActivity) {
            // All three permissions go in one request, and the callback gets a single flag that is
            // true only when every one is granted.
            PermissionRequester.instance.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE), PermissionCallback)
        }

        /**
         * A stateless singleton callback, so it keeps no reference to the activity that asked.
         */
        private object PermissionCallback : (Boolean) -> Unit {
            override fun invoke(allGranted: Boolean) {
                if (allGranted) {
                    // Started without an activity argument; if any permission is denied nothing
                    // happens, and postPending and activeEntity keep their values.
                    ActivityUtils.startActivity(VideoRecordActivity::class.java)
                }
            }
        }
    }

    override var isShowToolBar: Boolean = false

    override fun initStatusBar() {
        // Transparent status and navigation bars plus full screen let the web content draw behind
        // the system bars, since the toolbar is hidden.
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.transparent)
            navigationBarColor(R.color.transparent)
            fullScreen(true)
            init()
        }
    }

    override fun handleAction(action: String, parJsonObject: JsonObject) {
        // super receives every action first; the names below are then also handled here.
        super.handleAction(action, parJsonObject)

        when (action) {
            "myWords" -> {
                parJsonObject.get("activeId").asLong
                val videoId = parJsonObject.get("videoId").asLong
                val bundle = Bundle()
                // Uses the same extras as playVideo, so myWords and playVideo open the video list
                // the same way for videoId.
                bundle.putString("videoListType", "ALONE_VIDEO")
                bundle.putLong("videoId", videoId)
                ActivityUtils.startActivity(bundle, XsVideoListActivity::class.java)
            }
            "allWorks" -> {
                val activeId = parJsonObject.get("activeId").asLong
                val activeName = parJsonObject.get("activeName").asString
                val bundle = Bundle()
                // Both activeId and activeName must be present, or the get(...) call yields null
                // and the conversion throws.
                bundle.putLong("activeId", activeId)
                bundle.putString("activeName", activeName)
                ActivityUtils.startActivity(bundle, XsActiveVideoListActivity::class.java)
            }
            "externalH5Jump" -> {
                val bundle = Bundle()
                bundle.putString("url", parJsonObject.get("url").asString)
                // Opens the url in the base web activity, not this subclass, so this class's
                // actions and share handling do not apply there.
                ActivityUtils.startActivity(bundle, XsCommonWebActivity::class.java)
            }
            "playVideo"-> {
                val videoId = parJsonObject.get("videoId").asLong
                // 播放视频
                val bundle = Bundle()
                bundle.putLong("videoId", videoId)
                bundle.putString("videoListType", "ALONE_VIDEO")
                ActivityUtils.startActivity(bundle, XsVideoListActivity::class.java)
            }
            "gotoPost"-> {
                // 打开照相机; an empty activeInfo keeps the previous contest
                val activeJson = parJsonObject.get("activeInfo").asJsonObject
                // activeInfo must be present. For example, {} gives null and keeps the earlier
                // activeEntity, while a non-empty object is parsed by Gson into a new
                // ActiveEntity.
                gotoPost(this, if (activeJson.isEmpty) null else Gson().fromJson<ActiveEntity>(activeJson, ActiveEntity::class.java))
            }
        }
    }

    override fun handleShareMenu(parJsonObject: JsonObject) {
        getShareMenu().applyShareType(6)
        getShareMenu().setOnShareListener{
            when(it){
                // Item 5 saves the image. Every other id goes to shareTo, which does nothing for
                // ids outside 101 to 105.
                5 -> {
                    val imageAliUrl = parJsonObject.get("imageAliUrl").asString
                    saveImageToGallery(imageAliUrl)
                }
                else -> shareTo(this, it, parJsonObject)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because this state is static, closing any instance clears the contest and pending flag
        // that gotoPost set for all callers.
        activeEntity = null
        postPending = false
    }
}

/** Saves the stored (OSS) image imageAliUrl into the pictures folder and the gallery: the contest page's and a video's 保存图片. */
fun Context.saveImageToGallery(imageAliUrl: String) {
    // The object key is imageAliUrl in the configured bucket. If ossClient is null, the safe call
    // skips the download entirely, so no callback runs and nothing is logged.
    val get = GetObjectRequest(OssUploader.ossParam?.bucketName, imageAliUrl)
    OssUploader.ossClient?.asyncGetObject(
        get,
        object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
            override fun onSuccess(
                request: GetObjectRequest?,
                result: GetObjectResult
            ) {
                Log.d("GetObject", "downLoadSuccess")
                // The name is the MD5 hex of "userId-nowMillis" plus ".png"; for user 42 at 1000
                // ms the input is "42-1000". The extension is png whatever the downloaded content
                // is.
                var localImageFile = File(StoragePaths.PUBLIC_IMAGE_DIR,
                    EncryptUtils.encryptMD5ToString("${UserSession.userId}-${TimeUtils.getNowMills()}")+".png")
                // Any existing file with the same name is deleted first, so the write starts from
                // an empty file.
                FileUtils.createFileByDeleteOldFile(localImageFile)
                var out: OutputStream? = null
                var inn: InputStream? = null
                // The response stream is owned here and closed in finally once copying ends.
                inn = result.objectContent
                try {
                    out = FileOutputStream(localImageFile)
                    val buffers = ByteArray(2048)
                    var len = 0
                    Log.d("GetObject", "开始保存文件")
                    // Copies in 2048-byte chunks until read returns -1; only len bytes are
                    // written, so the last partial chunk carries no stale bytes. A 5000-byte image
                    // takes writes of 2048, 2048 and 904.
                    while (inn.read(buffers).also { len = it } != -1) {
                        out.write(buffers,0, len)
                    }
                    // 使图片显示在相册中
                    val contentValues = ContentValues()
                    // The gallery entry's DATA column points at the file just written, and its
                    // title and display name match the file name.
                    contentValues.put(MediaStore.Images.Media.TITLE, localImageFile.name)
                    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, localImageFile.name)
                    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    // DATE_ADDED is in seconds, so the milliseconds are divided by 1000.
                    contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                    contentValues.put(MediaStore.Images.Media.DATA, localImageFile.absolutePath)
                    this@saveImageToGallery.contentResolver?.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    // 通知系统刷新图片
                    MediaScannerConnection.scanFile(
                        this@saveImageToGallery,
                        arrayOf<String>(localImageFile.absolutePath),
                        null, null
                    )
                } catch (e: IOException) {
                    // A write or insert error is only logged; the user gets no toast either way.
                    Log.d("GetObject", "保存文件异常")
                    e.printStackTrace()
                }finally {
                    Log.d("GetObject", "保存文件finally")
                    // out is still null if FileOutputStream threw, which is why it is closed with
                    // a safe call.
                    out?.close()
                    inn.close()
                }
            }

            override fun onFailure(
                request: GetObjectRequest?,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                // 请求异常
                Log.d("GetObject", "downLoadFailure")
                // The SDK passes a null serviceException when the client side failed.
                if (serviceException == null) return
                // These service-side details go to the error log under fixed tags; the user is not
                // told that the download failed.
                Log.e("ErrorCode", serviceException.errorCode)
                Log.e("RequestId", serviceException.requestId)
                Log.e("HostId", serviceException.hostId)
                Log.e("RawMessage", serviceException.rawMessage)
            }
        })
}
