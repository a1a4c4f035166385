/*
 * Carries a video share as an IM message under the tag XS:VideoMsg, passing photoImg, content and
 * videoId through JSON both ways. The ByteArray constructor is the decode side of encode, so a key
 * renamed in one place must change in the other.
 */
package com.galvinor.im.message

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * 视频分享消息：视频 id 与封面，content 为会话列表摘要
 */
@MessageTag(value = "XS:VideoMsg", flag = MessageTag.ISCOUNTED)
class XsVideoMessageContent() : MessageContent() {
    var photoImg: String = ""
    var content: String = ""
    var videoId: Long = 0

    constructor(data: ByteArray) : this() {
        val json = JSONObject(String(data))
        photoImg = json.optString("photoImg")
        content = json.optString("content")
        videoId = json.optLong("videoId")
    }

    override fun encode(): ByteArray = JSONObject()
        .put("photoImg", photoImg).put("content", content).put("videoId", videoId)
        .toString().toByteArray()
}
