/*
 * Holds the stream elements, subtitle elements and live flag; outside the module, instances come
 * only from QMediaModelBuilder.build.
 */
package com.qiniu.qmedia.component.player

class QMediaModel {

    val streamElements: Array<QStreamElement>
    val isLive: Boolean
    val subtitleElements: Array<QSubtitleElement>

    internal constructor(streamElements: Array<QStreamElement>, isLive: Boolean, subtitleElements: Array<QSubtitleElement>) {
        this.streamElements = streamElements
        this.isLive = isLive
        this.subtitleElements = subtitleElements
    }
}
