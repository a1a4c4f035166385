package com.qiniu.qplayer2ext.commonplayer.data

/** How a video is shown: no preference, landscape or vertical. */
enum class DisplayOrientation { NONE, LANDSCAPE, VERTICAL }
