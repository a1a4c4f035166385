package com.galvinor.bean

import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/** A pooled player, its view, whether it must start its url again, and whether it is prepared. */
class VideoPlayerEntity(
    val player: TXVodPlayer,
    var videoView: TXCloudVideoView?,
    var reset: Boolean,
    var isPrepared: Boolean,
)
