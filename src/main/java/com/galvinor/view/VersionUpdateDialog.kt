/*
 * Shows an app update prompt driven by a two-state field. The update state shows the version name
 * and description with an update button. The permission state asks the user to allow installs from
 * unknown sources and shows a settings button. Tapping the download button in the update state
 * checks the install permission on Android O and above. With permission it starts the download;
 * without it, it switches to the permission state. In the permission state the tap opens that
 * setting and switches back, so the next tap checks again. A forced update hides cancel and keeps
 * the dialog open after the download starts.
 */
package com.galvinor.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.ScreenUtils
import com.galvinor.R
import com.galvinor.api.XsUpdateApi
import com.galvinor.bean.VersionEntity

/**
 * 版本更新弹窗
 */
class VersionUpdateDialog(mContext: Context, private val versionEntity: VersionEntity) : AlertDialog(mContext, R.style.xs_comment_dialogTheme), View.OnClickListener {
    /**
     * Used for the package manager, for launching the settings screen and for toasts.
     */
    var hostContext: Context = mContext
    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private lateinit var cancelView: TextView
    private lateinit var downloadView: TextView
    private var verticalLine: View? = null

    /**
     * The two values that `state` switches between; `updateContent` redraws the title, message and
     * button text for whichever is current.
     */
    private val stateUpdate = 1
    private val statePermission = 2
    private var state = stateUpdate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before `initViews`, because the lateinit views are looked up from
        // it.
        setContentView(R.layout.dialog_xs_update)
        // 点击其它地方是否可使dialog消失
        setCancelable(false)
        //强制更新
        XsUpdateApi.instance.isForceUpdate = true

        initViews()
    }

    private fun initViews() {
        titleView = findViewById<TextView>(R.id.xs_tv_title)
        messageView = findViewById<TextView>(R.id.xs_tv_message)
        cancelView = findViewById<TextView>(R.id.xs_tv_cancel)
        downloadView = findViewById<TextView>(R.id.xs_tv_download)
        verticalLine = findViewById<View>(R.id.xs_vertical_line)

        // On a forced update the cancel button and its divider are hidden, leaving only the
        // download button.
        if (versionEntity.appForceFlag) {
            verticalLine!!.visibility = View.GONE
            cancelView.visibility = View.GONE
        }

        cancelView.setOnClickListener(this)
        downloadView.setOnClickListener(this)

        updateContent()

        // 适配屏幕大小
        window?.let { window ->
            window.attributes.apply {
                width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
                window.setGravity(Gravity.CENTER)
                window.setAttributes(this)
            }
        }
    }

    private fun updateContent() {
        if (state == stateUpdate) {
            titleView.text = "发现新版本：v" + versionEntity.appVersionName
            val appDescription = versionEntity.appDescription
            // Each '@' in the description becomes a line break, so "a@b" is shown on two lines.
            val finalAppDescription = appDescription.replace("@", "\n")
            messageView.visibility = View.VISIBLE
            messageView.text = finalAppDescription
            downloadView.text = "更新"
        } else if (state == statePermission) {
            titleView.text = "安装应用需要打开未知来源权限，请去设置中开启权限"
            messageView.visibility = View.GONE
            downloadView.text = "设置"
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.xs_tv_download) {
            if (state == stateUpdate) {
                requestPermissions()
            } else if (state == statePermission) {
                // Below O, `requestPermissions` downloads directly and never enters the permission
                // state, so this branch only acts on O and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    openUnknownSourceSettings()
                    // Returning to the update state means the next tap re-runs the
                    // `canRequestPackageInstalls` check instead of opening settings again.
                    state = stateUpdate
                    updateContent()
                }
            }
        } else if (id == R.id.xs_tv_cancel) {
            dismiss()
        }
    }

    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val packageManager = hostContext.packageManager
            if (packageManager.canRequestPackageInstalls()) {
                startDownload()
            } else {
                state = statePermission
                updateContent()
            }
        } else {
            startDownload()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun openUnknownSourceSettings() {
        // The "package:" URI points the settings screen at this app's own entry.
        val packageURI = Uri.parse("package:" + hostContext.packageName)
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        hostContext.startActivity(intent)
    }

    private fun startDownload() {
        // While a download is running, a second tap only shows a "downloading, please wait" toast
        // instead of starting another.
        if (!XsUpdateApi.instance.isDownloading) {
            XsUpdateApi.instance.downloadApk(versionEntity.downloadUrl)
            // A non-forced update closes the dialog once the download begins; a forced one stays
            // open.
            if (!versionEntity.appForceFlag) {
                dismiss()
            }
        } else {
            Toast.makeText(hostContext, "下载中 请稍候", Toast.LENGTH_SHORT).show()
        }
    }
}
