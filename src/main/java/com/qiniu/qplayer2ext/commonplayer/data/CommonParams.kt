package com.qiniu.qplayer2ext.commonplayer.data

import com.qiniu.qmedia.component.player.QMediaModel

/** One playable of a video (a quality, a part...): which environment plays it, and the model the player plays. */
open class CommonPlayableParams(var environmentType: String = "", var mediaModel: QMediaModel? = null)

/** A video of the play list, keyed by its id. */
open class CommonVideoParams(val id: Long)
