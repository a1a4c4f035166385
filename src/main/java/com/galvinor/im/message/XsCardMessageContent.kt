/*
 * Carries a user card as an IM message under the tag XS:CardMsg. With no obtain helper, senders
 * set the four properties on a new instance. encode and the ByteArray constructor must use the
 * same four JSON keys, and a missing key reads back as an empty string or 0.
 */
package com.galvinor.im.message

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * 名片消息：用户 id、头像与昵称，content 为会话列表摘要
 */
@MessageTag(value = "XS:CardMsg", flag = MessageTag.ISCOUNTED)
class XsCardMessageContent() : MessageContent() {
    var photoImg: String = ""
    var name: String = ""
    var content: String = ""
    var userId: Long = 0

    constructor(data: ByteArray) : this() {
        val json = JSONObject(String(data))
        photoImg = json.optString("photoImg")
        name = json.optString("name")
        content = json.optString("content")
        userId = json.optLong("userId")
    }

    override fun encode(): ByteArray = JSONObject()
        .put("photoImg", photoImg).put("name", name).put("content", content).put("userId", userId)
        .toString().toByteArray()
}
