/*
 * Enums and plain classes that carry Int or String codes between Kotlin and the native player.
 * Most Int-coded enums have a companion valueOf(Int) that searches values() linearly and falls
 * back to a default entry instead of throwing. QStreamElement and QSubtitleElement are plain value
 * holders that describe streams and subtitles.
 */
package com.qiniu.qmedia.component.player

/** Log level handed to the native player. */
enum class QLogLevel(val level: Int) { LOG_VERBOSE(0), LOG_DEBUG(1), LOG_INFO(2), LOG_WARNING(3), LOG_ERROR(4), LOG_RELEASE(5) }

/** What a stream URL carries. */
enum class QURLType(val value: Int) {
    /**
     * NONE uses -1 so that it cannot collide with a real URL type, and it serves as the lookup
     * fallback.
     */
    QAUDIO_AND_VIDEO(0), QAUDIO(1), QVIDEO(2), NONE(-1);

    companion object {
        /**
         * The Int overload sits beside the generated valueOf(String). For example, valueOf(7)
         * finds no entry and returns NONE.
         */
        fun valueOf(value: Int): QURLType = values().firstOrNull { it.value == value } ?: NONE
    }
}

/**
 * This enum has no companion lookup, so an Int code cannot be turned back into a QVideoRenderType
 * here.
 */
enum class QVideoRenderType(val value: Int) { PLANE(0), PANORAMA_EQUIRECT_ANGULAR(1) }

/** One stream of a media model (the native side reads these fields by name). */
class QStreamElement(
    val userType: String, val urlType: Int, val quality: Int, val url: String, val isDefault: Boolean,
    val backupUrl: String, val referer: String, val videoRenderType: Int, val hlsDrmKey: String
)

class QSubtitleElement(val name: String, val url: String, val backupUrl: String, val isDefault: Boolean)

/** Player settings. */
class QPlayerSetting {
    enum class QPlayerBlind(val value: Int) { NONE(0), RED(1), GREEN(2), BLUE(3) }
    enum class QPlayerDecoder(val value: Int) { AUTO(0), HARDWARE_PRIORITY(1), SOFT_PRIORITY(2) }
    /**
     * These codes start at 1, not 0, so ordinal and value differ by one for every entry.
     */
    enum class QPlayerRenderRatio(val value: Int) { RATIO_AUTO(1), RATIO_STRETCH(2), RATIO_FULL_SCREEN(3), RATIO_16_9(4), RATIO_4_3(5) }
    enum class QPlayerSeek(val value: Int) { NORMAL(0), ACCURATE(1) }
    enum class QPlayerStart(val value: Int) { PLAYING(1), PAUSE(2) }
}

enum class QPlayerState(val value: Int) {
    /**
     * The codes skip 3 and 5, so valueOf(3) or valueOf(5) yields NONE. QPlayerControlHandler's
     * stored state also starts at NONE.
     */
    NONE(0), INIT(1), PREPARE(2), PLAYING(4), PAUSED_RENDER(6), COMPLETED(7), SEEKING(8), STOPPED(9),
    ERROR(10), END(11), MEDIA_ITEM_PREPARE(12), RELEASE(13);

    companion object {
        fun valueOf(value: Int): QPlayerState = values().firstOrNull { it.value == value } ?: NONE
    }
}

enum class QPlayerNotify(val value: Int) {
    NONE(0), NOTIFY_SCREEN_RENDER_FIRST_FRAME(1), NOTIFY_AUTHENTICATION_FAILED(2);

    companion object {
        fun valueOf(value: Int): QPlayerNotify = values().firstOrNull { it.value == value } ?: NONE
    }
}

/**
 * This enum carries a String value rather than an Int and has no reverse lookup.
 */
enum class QPlayerNotifyParamKeys(val value: String) { SCREEN_RENDER_FIRST_FRAME_ELAPSED_TIME("elapsed_time") }

enum class QMediaItemState(val value: Int) {
    NONE(0), PREPARE(1), LOADING(2), PAUSED(3), STOPED(4), ERROR(5), USED(6), DISCARD(7);

    companion object {
        fun valueOf(value: Int): QMediaItemState = values().firstOrNull { it.value == value } ?: NONE
    }
}

enum class QMediaItemNotify(val value: Int) {
    NONE(0), NOTIFY_LOAD_FAILED(1);

    companion object {
        fun valueOf(value: Int): QMediaItemNotify = values().firstOrNull { it.value == value } ?: NONE
    }
}
