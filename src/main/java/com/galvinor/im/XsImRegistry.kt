/*
 * Wires three custom message types into the IM SDK in one call: init registers their classes so
 * messages under their tags can be decoded, adds one provider per type to the conversation config
 * for display, and routes the SDK's conversation screen to XsChatActivity.
 */
package com.galvinor.im

import com.galvinor.im.message.XsActiveMessageContent
import com.galvinor.im.message.XsCardMessageContent
import com.galvinor.im.message.XsVideoMessageContent
import com.galvinor.im.provider.XsActiveMessageProvider
import com.galvinor.im.provider.XsCardMessageProvider
import com.galvinor.im.provider.XsVideoMessageProvider
import com.galvinor.ui.chat.XsChatActivity
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient

/**
 * 注册自定义消息、消息展示与会话页
 */
object XsImRegistry {
    fun init() {
        RongIMClient.registerMessageType(
            listOf(XsActiveMessageContent::class.java, XsCardMessageContent::class.java, XsVideoMessageContent::class.java)
        )
        RongConfigCenter.conversationConfig().apply {
            addMessageProvider(XsActiveMessageProvider())
            addMessageProvider(XsCardMessageProvider())
            addMessageProvider(XsVideoMessageProvider())
        }
        // From here on, the SDK's conversation route opens XsChatActivity in place of its default
        // conversation screen.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, XsChatActivity::class.java)
    }
}
