package com.galvinor.view

import com.galvinor.bean.VideoEntity

/** A video picked in a dialog (XsPermissionSettingDialog: the video deleted). */
interface VideoSelectListener {
    fun onSelect(videoEntity: VideoEntity)
}
