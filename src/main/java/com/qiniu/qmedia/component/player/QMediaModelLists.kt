/*
 * Adds read-only queries to QMediaModel that copy parts of its arrays into new lists, kept in
 * array order. JvmName makes Java callers see them as static methods of QMediaModelKt, with the
 * model as the first argument.
 */
@file:JvmName("QMediaModelKt")

package com.qiniu.qmedia.component.player

fun QMediaModel.getVideoQualityList(): List<QQuality> {

    val videoQualityList = ArrayList<QQuality>()
    for (streamElement in this.streamElements) {

        // Combined audio-and-video entries match here and in the audio list, so they appear in
        // both.
        if (streamElement.urlType == QURLType.QVIDEO.value || streamElement.urlType == QURLType.QAUDIO_AND_VIDEO.value) {

            videoQualityList.add(QQuality(streamElement.userType, QURLType.valueOf(streamElement.urlType), streamElement.quality))
        }
    }

    return videoQualityList
}

fun QMediaModel.getAudioQualityList(): List<QQuality> {

    val audioQualityList = ArrayList<QQuality>()
    for (streamElement in this.streamElements) {

        if (streamElement.urlType == QURLType.QAUDIO.value || streamElement.urlType == QURLType.QAUDIO_AND_VIDEO.value) {

            audioQualityList.add(QQuality(streamElement.userType, QURLType.valueOf(streamElement.urlType), streamElement.quality))
        }
    }

    return audioQualityList
}

fun QMediaModel.getSubtitleList(): List<String> {

    val subtitleList = ArrayList<String>()
    for (subtitleElement in this.subtitleElements) {

        subtitleList.add(subtitleElement.name)
    }

    return subtitleList
}
