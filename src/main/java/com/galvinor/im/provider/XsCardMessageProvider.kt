/*
 * Renders XsCardMessageContent messages, a user card, in the RongCloud conversation list. A
 * matching message is claimed by isMessageViewType and inflated from layout_xs_im_card. It is then
 * bound with a circular head portrait and the user's name. The summary is the message's plain
 * content text. A tap opens XsHomePageActivity for the card's userId, and a long press is left
 * unhandled.
 */
package com.galvinor.im.provider

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.galvinor.R
import com.galvinor.im.message.XsCardMessageContent
import com.galvinor.ui.me.XsHomePageActivity
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * 名片消息的展示与点击跳转
 */
class XsCardMessageProvider : BaseMessageItemProvider<XsCardMessageContent>() {

    /**
     * This enables read-state display in the inherited provider config for every card message this
     * instance renders.
     */
    init {
        mConfig.showReadState = true
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        data: XsCardMessageContent,
        message: UiMessage,
        position: Int,
        messages: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        // CircleCrop turns the loaded head portrait into a circle, and it is applied together with
        // the placeholder and error images set below.
        val cardHead = holder.getView<ImageView>(R.id.xs_im_user_head_portrait)
        val options = RequestOptions().transform(CircleCrop())
        // The default head portrait is the placeholder and the error image. Glide's into() replaces any
        // earlier load on this recycled ImageView.
        Glide.with(holder.context)
            .load(data.photoImg)
            .placeholder(R.mipmap.xs_video_defult_head_portrait)
            .error(R.mipmap.xs_video_defult_head_portrait)
            .apply(options)
            .into(cardHead)
        // The name is set synchronously, while the head portrait arrives later from Glide, so the
        // text appears before the image.
        holder.setText(R.id.xs_im_user_name, data.name)
    }

    /**
     * The summary ignores the name and returns only the content field as an unstyled string.
     */
    override fun getSummarySpannable(context: Context, data: XsCardMessageContent): Spannable {
        return SpannableString(data.content)
    }

    override fun onItemClick(
        holder: ViewHolder,
        data: XsCardMessageContent,
        message: UiMessage,
        position: Int,
        messages: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        // The card's user id goes as a long under the key "userId" to the home page activity.
        ActivityUtils.startActivity(
            Bundle().apply { putLong("userId", data.userId) },
            XsHomePageActivity::class.java
        )
        // Returning true marks the tap as handled, so it does not propagate further.
        return true
    }

    override fun onItemLongClick(
        holder: ViewHolder,
        data: XsCardMessageContent,
        message: UiMessage,
        position: Int,
        messages: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        // Returning false reports the long press as not handled by this provider.
        return false
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        // Only XsCardMessageContent instances, including subclasses, are routed to this provider.
        return messageContent is XsCardMessageContent
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated without attaching it, and the parent is passed only so that the
        // layout's root parameters resolve.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_xs_im_card, parent, false)
        return ViewHolder(parent.context, view)
    }

}
