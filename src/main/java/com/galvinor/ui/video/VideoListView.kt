package com.galvinor.ui.video

import com.galvinor.bean.VideoEntity

/** What a video list page offers its hosts. */
interface VideoListView {
    /** Shows a video just uploaded after the current page. */
    fun addUploadVideo(video: VideoEntity)

    fun loadNextPage()
}
