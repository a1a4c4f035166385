/*
 * Renders XsVideoMessageContent messages in the RongCloud conversation list. isMessageViewType
 * selects them, layout_xs_im_video is inflated for each row, and the video cover is loaded into it
 * with rounded corners. getSummarySpannable gives the message's plain content as the summary. A
 * tap opens XsVideoListActivity in the "ALONE_VIDEO" list mode for that videoId, and a long press
 * is left unhandled.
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
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.galvinor.R
import com.galvinor.im.message.XsVideoMessageContent
import com.galvinor.ui.video.XsVideoListActivity
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * 视频消息的展示与点击跳转
 */
class XsVideoMessageProvider : BaseMessageItemProvider<XsVideoMessageContent>() {

    /**
     * This enables read-state display in the inherited provider config for the video messages this
     * instance renders.
     */
    init {
        mConfig.showReadState = true
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        data: XsVideoMessageContent,
        message: UiMessage,
        position: Int,
        messages: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        // The cover is center-cropped first and then given 4 dp corners in pixels, for example 8
        // px at density 2. Reversing the two steps would round the corners before the crop cut
        // them away.
        val videoCover = holder.getView<ImageView>(R.id.xs_im_video_cover)
        Glide.with(holder.context).load(data.photoImg).apply(
            RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(SizeUtils.dp2px(4f))
            )
        ).into(videoCover)
    }

    /**
     * The summary is the content field without spans, not the video or its cover.
     */
    override fun getSummarySpannable(context: Context, data: XsVideoMessageContent): Spannable {
        return SpannableString(data.content)
    }

    override fun onItemClick(
        holder: ViewHolder,
        data: XsVideoMessageContent,
        message: UiMessage,
        position: Int,
        messages: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        ActivityUtils.startActivity(
            Bundle().apply {
                // The list mode is passed as a plain string, so the key and value must match what
                // the receiving activity reads.
                putString("videoListType", "ALONE_VIDEO")
                // The id of the tapped video goes as a long under the key "videoId".
                putLong("videoId", data.videoId)
            },
            XsVideoListActivity::class.java
        )
        // Returning true reports the tap as handled by this provider.
        return true
    }

    override fun onItemLongClick(
        holder: ViewHolder,
        data: XsVideoMessageContent,
        message: UiMessage,
        position: Int,
        messages: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        // Returning false reports the long press as not handled here.
        return false
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        // Only XsVideoMessageContent instances, including subclasses, are dispatched to this
        // provider.
        return messageContent is XsVideoMessageContent
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated with attachToRoot set to false, so the caller attaches the returned
        // view.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_xs_im_video, parent, false)
        return ViewHolder(parent.context, view)
    }

}
