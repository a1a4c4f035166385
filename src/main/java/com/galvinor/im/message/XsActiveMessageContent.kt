/*
 * An IM message carrying a contest share, sent as JSON bytes under the tag XS:ActiveMsg. obtain
 * builds one for sending, encode writes its three fields as a JSON object, and the ByteArray
 * constructor reads the same keys back on receipt.
 */
package com.galvinor.im.message

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * 活动分享消息：活动 id 与封面，content 为会话列表摘要
 */
@MessageTag(value = "XS:ActiveMsg", flag = MessageTag.ISCOUNTED)
class XsActiveMessageContent() : MessageContent() {
    var content: String = ""
    var activeId: Long = 0
    var photoImg: String = ""

    constructor(data: ByteArray) : this() {
        // String(data) and toByteArray in encode both use UTF-8, so Chinese text survives the
        // round trip; malformed bytes throw JSONException, while a missing key falls back to an
        // empty string or 0.
        val json = JSONObject(String(data))
        content = json.optString("content")
        activeId = json.optLong("activeId")
        photoImg = json.optString("photoImg")
    }

    override fun encode(): ByteArray = JSONObject()
        .put("content", content).put("activeId", activeId).put("photoImg", photoImg)
        .toString().toByteArray()

    companion object {
        fun obtain(content: String, activeId: Long, photoImg: String) = XsActiveMessageContent().also {
            it.content = content
            it.activeId = activeId
            it.photoImg = photoImg
        }
    }
}
