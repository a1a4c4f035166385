/*
 * Checks for, offers and installs app updates. getVersion fetches the latest version record and
 * caches it as JSON in the "xs_sp_setting" preferences, and readCachedVersion reads it back for
 * hasNewerVersion and the dialog factories. downloadApk fetches the package from object storage
 * through OssUploader's client, shows progress in notification 100 on the UI thread, writes the
 * file when the request succeeds and then launches the system installer through a FileProvider
 * URI. isDownloading and lastProgress are the state shared between the download callbacks and the
 * dialog logic.
 */
package com.galvinor.api

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.skydoves.sandwich.operator
import com.alleza.api.StoragePaths
import com.alleza.bean.XsOSSParamEntity
import com.alleza.net.ApiCallback
import com.alleza.net.ApiError
import com.galvinor.R
import com.galvinor.XsApplication
import com.galvinor.bean.VersionEntity
import com.galvinor.bean.event.OSSParamEvent
import com.galvinor.repository.XsSysRepository
import com.galvinor.view.VersionUpdateDialog
import java.io.File
import java.io.FileOutputStream
import org.greenrobot.eventbus.EventBus

//升级处理类
class XsUpdateApi private constructor() {

    var isForceUpdate: Boolean = false

    //是否正在下载
    var isDownloading: Boolean = false

    //下载任务
    var downloadTask: com.alibaba.sdk.android.oss.internal.OSSAsyncTask<GetObjectResult>? = null

    /**
     * v1和v2比较版本，如果v1是新版本返回true
     */
    private fun isNewerVersion(v1: String?, v2: String?): Boolean {
        // A missing or empty version on either side counts as not newer.
        if (v1.isNullOrEmpty() || v2.isNullOrEmpty()) return false
        val v1Split =
            v1.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val v2Split =
            v2.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Only the text before the first dash holds the dotted version.
        val v1Ver = v1Split[0]
        val v2Ver = v2Split[0]
        // The optional suffix after the dash loses its first four characters and the rest is read
        // as an integer. For example, "1.2-xxxx3" gives 3. A non-numeric remainder throws
        // NumberFormatException, which this method does not catch.
        val v1Force = if (v1Split.size > 1) v1Split[1].substring(4).toInt() else 0
        val v2Force = if (v2Split.size > 1) v2Split[1].substring(4).toInt() else 0

        var i = 0
        var j = 0
        // Compares one dotted number at a time. For example, "1.2.10" against "1.2.9" matches 1
        // and 2, then 10 > 9 returns true.
        while (i < v1Ver.length && j < v2Ver.length) {
            val v1Numbers = parseVersionPart(v1Ver, i)
            val v2Numbers = parseVersionPart(v2Ver, j)
            if (v1Numbers[0] < v2Numbers[0]) return false
            if (v1Numbers[0] > v2Numbers[0]) return true
            // Adding 1 skips the dot. After the last part the index becomes length + 1, which
            // marks that string as fully consumed.
            i = v1Numbers[1] + 1
            j = v2Numbers[1] + 1
        }
        // Both strings ran out together, so the dotted numbers were equal and the dash suffixes
        // decide. Otherwise v1 is newer only if it still has parts left: "1.2.1" against "1.2"
        // ends with j = 4 = length + 1 while i = 4 < 6, so it returns true.
        return if (i == v1Ver.length + 1 && j == v2Ver.length + 1) {
            v1Force > v2Force
        } else {
            i < v1Ver.length + 1
        }
    }

    //从start开始读取到下一个'.'之前的数字，返回[数字, 结束位置]
    private fun parseVersionPart(version: String, start: Int): IntArray {
        var i = start
        var str = ""
        while (i < version.length && version[i] != '.') {
            str += version[i]
            i++
        }
        // An empty part, such as in "1..2", makes this throw.
        val v = str.toInt()
        return intArrayOf(v, i)
    }

    //创建版本更新提示框
    fun createUpdateDialog(context: Context): Dialog? {

        // Returns null when nothing is cached yet or the cached JSON cannot be parsed.
        val versionEntity = readCachedVersion() ?: return null
        return VersionUpdateDialog(context, versionEntity)
    }

    suspend fun refreshVersion() {
        val sp = SPUtils.getInstance("xs_sp_setting")
        // Clears the cache first, so a failed fetch leaves no cached version and hasNewerVersion
        // then returns false.
        sp.remove("appversion")
        getVersion()
    }

    fun createOptionalUpdateDialog(context: Context): Dialog? {
        // Returns null while a download is running, so the dialog is not offered twice.
        if (isDownloading) {
            return null
        }
        if (!this.hasNewerVersion()) {
            return null
        }
        val versionEntity = readCachedVersion()
        // Reached only after hasNewerVersion found a cached entry, which is why the non-null
        // assertion is used here.
        return VersionUpdateDialog(context, versionEntity!!)
    }

    fun hasNewerVersion(): Boolean {
        val versionEntity = this.readCachedVersion()
        if (versionEntity != null) {
            // Compares the server's version name with the installed app's version name, using the
            // dash-suffix rules of isNewerVersion.
            return isNewerVersion(versionEntity.appVersionName, AppUtils.getAppVersionName())
        }
        return false
    }

    private fun readCachedVersion(): VersionEntity? {
        return try {
            val sp = SPUtils.getInstance("xs_sp_setting")
            val json = sp.getString("appversion")
            if (!TextUtils.isEmpty(json)) {
                Gson().fromJson(json, VersionEntity::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            // Any read or parse failure is treated the same as an empty cache.
            null
        }
    }

    private suspend fun getVersion() {
        val sysRepository = XsSysRepository.instance
        val respon = sysRepository.getVersion()
        // Only success writes the cache. An error is logged and leaves the cache as it was.
        respon.operator(ApiCallback({ data: VersionEntity ->
            val versionStr = Gson().toJson(data)
            val sp = SPUtils.getInstance("xs_sp_setting")
            sp.put("appversion", versionStr)
            Log.e("xshttp", "onSuccess")
        }, { error: ApiError ->
            Log.e("xshttp", "onError:${error.code}${error.message}")
        }))
    }

    //下载apk
    fun downloadApk(url: String) {
        // Resets the progress high-water mark so the notification of a new download starts from 0.
        lastProgress = 0
        isDownloading = true

        // Must run before any progress callback, because updateProgressNotification uses the
        // channel built here.
        createNotificationChannel()
        val ossParamEntity: XsOSSParamEntity? = OssUploader.ossParam

        // url is used as the object key inside the bucket given by OssUploader.ossParam.
        val get = GetObjectRequest(ossParamEntity?.bucketName, url)

        //设置下载进度回调
        // the SDK's getter is raw, so Kotlin sees no property to assign
        get.setProgressListener(OSSProgressCallback { request, currentSize, totalSize ->
            val progress = (currentSize.toDouble() / totalSize * 100).toInt()
            // Posts to the UI only when the whole-percent value rises. For example, with 512 of
            // 2048 bytes it posts 25, and it skips later callbacks that still round to 25.
            if (progress > lastProgress) {
                lastProgress = progress
                ThreadUtils.runOnUiThread {
                    updateProgressNotification(progress)
                }

                Log.d(
                    "GetObject",
                    "currentSize: $currentSize totalSize: $totalSize  progress:$progress"
                )
            }

        })

        // With no client (OSS parameters not loaded) the download fails at once, and the
        // parameters are asked for as OssUploader does, so a later tap can download.
        val ossClient = OssUploader.ossClient ?: run {
            // Clears the flag that was set above, so createOptionalUpdateDialog can offer the
            // update again.
            isDownloading = false
            Toast.makeText(XsApplication.context, "网络不稳定,下载失败", Toast.LENGTH_SHORT).show()
            EventBus.getDefault().post(OSSParamEvent(true))
            return
        }
        //发送下载请求
        downloadTask = ossClient.asyncGetObject(get,
            object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
                override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult) {
                    Log.d("GetObject", "downLoadSuccess")

                    // Each download overwrites the same fixed file in StoragePaths.FILE_DIR.
                    val downloadFile = File(StoragePaths.FILE_DIR, "xianshi.apk")
                    FileUtils.createOrExistsFile(downloadFile)
                    var fop: FileOutputStream? = null
                    val ins = result.objectContent
                    try {
                        fop = FileOutputStream(downloadFile)
                        val buf = ByteArray(2048)
                        var len: Int
                        Log.d("GetObject", "开始保存文件")
                        // Copies the response stream in 2048-byte chunks on the callback thread.
                        // Only the UI work afterwards is posted to the main thread.
                        while (ins.read(buf).also { len = it } != -1) {
                            fop.write(buf, 0, len)
                        }
                        ThreadUtils.runOnUiThread {
                            isDownloading = false
                            // Id 100 is the same id that updateProgressNotification posts under,
                            // so this removes the progress bar.
                            NotificationUtils.cancel(100)
                            Toast.makeText(
                                XsApplication.context,
                                "下载完成", Toast.LENGTH_SHORT
                            ).show()
                            openApk(downloadFile)
                        }
                    } catch (e: Exception) {
                        Log.d("GetObject", "保存文件异常")
                        e.printStackTrace()
                        ThreadUtils.runOnUiThread {
                            isDownloading = false
                            Toast.makeText(
                                XsApplication.context,
                                "网络不稳定,下载失败", Toast.LENGTH_SHORT
                            ).show()
                            NotificationUtils.cancel(100)
                        }

                    } finally {
                        Log.d("GetObject", "保存文件finally")
                        // Closes both streams whether the copy succeeded or failed.
                        fop?.close()
                        ins.close()
                    }
                }

                override fun onFailure(
                    request: GetObjectRequest?,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    Log.d("GetObject", "downLoadFailure")
                    ThreadUtils.runOnUiThread {
                        // Resets the state on the UI thread, matching the success path, so later
                        // dialogs can start a new download.
                        isDownloading = false
                        Toast.makeText(
                            XsApplication.context,
                            "网络不稳定,下载失败", Toast.LENGTH_SHORT
                        ).show()
                        NotificationUtils.cancel(100)

                    }

                    // A service error carries server-side details. A client error, such as a
                    // network failure, is only reported through the toast.
                    if (serviceException != null) {
                        // 服务异常。
                        Log.e("ErrorCode", serviceException.errorCode)
                        Log.e("RequestId", serviceException.requestId)
                        Log.e("HostId", serviceException.hostId)
                        Log.e("RawMessage", serviceException.rawMessage)
                    }
                }
            })

    }

    //创建通知渠道
    private fun createNotificationChannel() {
        // Uses the package name as both the channel id and its name.
        notificationChannel =
            NotificationUtils.ChannelConfig(
                Utils.getApp().packageName,
                Utils.getApp().packageName,
                NotificationManager.IMPORTANCE_HIGH
            )
        // On Android O and later, turns off vibration, lights and sound, so the frequent progress
        // updates stay silent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationChannel!!.notificationChannel.enableVibration(false)
            notificationChannel!!.notificationChannel.enableLights(false)
            notificationChannel!!.notificationChannel.setSound(null, null)
        }
    }

    //打开安装文件
    private fun openApk(apkFile: File) {
        // Does nothing if the file is missing, for example after a failed write.
        if (!apkFile.exists()) return

        //安装apk
        val intent = Intent()
        //跳转到新的任务栈
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        //跳转到安装页面
        intent.action = Intent.ACTION_VIEW
        //设置intent的数据和类别
        XsApplication.context.setApkIntentData(
            intent,
            "application/vnd.android.package-archive",
            apkFile,
            true
        )
        XsApplication.context.startActivity(intent)
    }

    //通过FileProvider获取文件的Uri
    private fun getUriForFile(context: Context, file: File): Uri {
        // The authority is the package name plus ".fileprovider". It has to match a FileProvider
        // declared for the app, or getUriForFile throws.
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    //设置intent的数据和类型，并授予读取（可选写入）权限
    private fun Context.setApkIntentData(
        intent: Intent,
        type: String,
        file: File,
        writeAble: Boolean
    ) {
        // Grants the installer temporary access through the content URI, with write access added
        // when writeAble is true, as openApk passes.
        intent.setDataAndType(getUriForFile(this, file), type)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (writeAble) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }

    /**
     * 设置通知栏
     */
    private fun updateProgressNotification(progress: Int) {
        // Reposts under the same id, so each call updates one notification instead of stacking new
        // ones.
        NotificationUtils.notify(100, notificationChannel) {
            //初始化通知栏参数
            it.setSmallIcon(R.mipmap.ic_launcher)
            it.setContentTitle(XsApplication.context.getResources().getString(R.string.app_name))
            it.setContentText("正在下载中...")
            // Ongoing keeps the user from swiping it away during the download. Only-alert-once
            // keeps repeated updates silent.
            it.setOngoing(true)
            it.setOnlyAlertOnce(true)
            it.setProgress(PROGRESS_MAX, progress, false)
        }
    }

    companion object {
        /**
         * 进度条最大值
         */
        private const val PROGRESS_MAX = 100

        private const val KEY_UPDATE_ID = "xs_update_id"

        private const val KEY_UPDATE_NAME = "xs_update_name"
        /**
         * A single shared instance, so isDownloading and lastProgress are seen by every caller.
         */
        val instance: XsUpdateApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { XsUpdateApi() }
    }

    /**
     * 通知管理器
     */
    private var notificationManager: NotificationManager? = null

    /**
     * 通知栏视图
     */
    private var notificationView: RemoteViews? = null

    /**
     * 通知栏通道
     */
    private var notificationChannel: NotificationUtils.ChannelConfig? = null

    /**
     * 通知栏建造者
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * The highest whole percent reported so far in the current download.
     */
    private var lastProgress: Int = 0
}
