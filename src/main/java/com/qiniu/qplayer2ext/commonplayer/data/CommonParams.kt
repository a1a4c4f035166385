package com.qiniu.qplayer2ext.commonplayer.data

/** One playable of a video (a quality, a part...): which environment plays it. */
open class CommonPlayableParams(var environmentType: String = "")

/** A video of the play list, keyed by its id. */
open class CommonVideoParams(val id: Long)
