/*
 * Collects stream and subtitle entries in two mutable lists, and build copies them into fresh
 * arrays for a new QMediaModel, so later additions never change a model already built. The add
 * methods must be called before build, and one builder can produce several models with different
 * live flags.
 */
package com.qiniu.qmedia.component.player

class QMediaModelBuilder {

    private val mediaElements = ArrayList<QStreamElement>()
    private val subtitleElements = ArrayList<QSubtitleElement>()

    fun addStreamElement(userType: String, type: QURLType, quality: Int, url: String,
                         isDefault: Boolean, referer: String = "",
                         backupUrl: String = "",
                         videoRenderType: QVideoRenderType = QVideoRenderType.PLANE,
                         hlsDrmKey: String = "") {

        // QVIDEO entries are inserted at index 0, so the most recently added video-only stream
        // comes first, while every other type keeps insertion order.
        if (type == QURLType.QVIDEO)
            this.mediaElements.add(0, QStreamElement(userType,
                    type.value, quality, url, isDefault,
                    backupUrl, referer, videoRenderType.value, hlsDrmKey))
        else
            this.mediaElements.add(QStreamElement(userType,
                    type.value, quality, url, isDefault,
                    backupUrl, referer, videoRenderType.value, hlsDrmKey))
    }

    fun addSubtitleElement(name: String, url: String, isDefault: Boolean) {

        this.subtitleElements.add(QSubtitleElement(name, url, "", isDefault))
    }

    fun build(isLive: Boolean): QMediaModel {

        return QMediaModel(this.mediaElements.toTypedArray(), isLive, this.subtitleElements.toTypedArray())
    }
}
