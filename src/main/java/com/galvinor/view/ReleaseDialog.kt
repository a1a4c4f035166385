/*
 * Shows a publishing menu dialog whose buttons either start video recording or open a fixed
 * activity video list. Taps on the close button or the root view dismiss it.
 */
package com.galvinor.view

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.qiniu.shortvideo.app.activity.VideoRecordActivity
import com.alleza.api.UserSession
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.onActionClick
import com.alleza.ktx.onSingleClick
import com.galvinor.R
import com.galvinor.dao.XsDatabase
import com.galvinor.databinding.DialogXsReleaseBinding
import com.galvinor.ui.active.XsActiveVideoListActivity

/**
 * 发布弹窗
 */
class ReleaseDialog(context: Context) : BaseBindingDialog<DialogXsReleaseBinding>(context, R.style.xs_comment_dialogTheme) {
    override fun inflateBinding(): DialogXsReleaseBinding {
        return DialogXsReleaseBinding.inflate(layoutInflater)
    }

    override fun initListener() {

    }

    override fun initView() {

    }

    override fun afterCreate() {

    }

    override fun initData() {
        binding.xsReleaseIvClose.onSingleClick {
            dismiss()
        }
        binding.xsReleaseIvVideo.onActionClick {
            // The recording activity is launched first, then the dialog closes.
            ActivityUtils.startActivity(VideoRecordActivity::class.java)
            dismiss()
        }
        binding.xsReleaseIvLive.onActionClick {
            // Saves the current user id with the value 1 through the video DAO, the same 1 that is
            // passed as activeId below. Unlike the video button, this path leaves the dialog open.
            XsDatabase.database.videoDao().save(UserSession.userId, 1)
            val bundle = Bundle()
            bundle.putLong("activeId", 1)
            bundle.putString("activeName", "同桌的你")
            ActivityUtils.startActivity(bundle, XsActiveVideoListActivity::class.java)
        }
        // A tap anywhere on the root view also closes the dialog.
        binding.root.onSingleClick {
            dismiss()
        }
    }

    override fun initParams() {

    }
}
