package com.qiniu.qplayer2ext.commonplayer.screen

/** The player's screen mode. */
enum class ScreenType { NONE, HALF_SCREEN, LANDSCAPE_FULL_SCREEN, VERTICAL_FULL_SCREEN }
