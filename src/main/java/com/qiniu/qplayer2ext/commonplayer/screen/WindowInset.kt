package com.qiniu.qplayer2ext.commonplayer.screen

/** The space the system bars and cut-outs take at each edge of the player's window, in pixels. */
data class WindowInset(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)
