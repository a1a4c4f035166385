package com.galvinor.bean

import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/** One slot of XsVideoPlayerPool: its player, the view it draws into, and whether it must start again (reset). */
class VideoPlayerEntity(val player: TXVodPlayer, var videoView: TXCloudVideoView?, var reset: Boolean, var isPrepared: Boolean)
