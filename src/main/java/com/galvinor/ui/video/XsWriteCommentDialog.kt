/*
 * Shows a dialog for writing a top-level comment or a reply, and passes the text to a
 * CommentSendListener. The send button checks the text, marks submitted and calls onSubmit. While
 * started, the dialog listens on EventBus and closes when the keyboard hides. On stop it either
 * hands unsent text back through onDraftSave, or clears the reply target and reports an empty
 * draft. setupReply and setListener both return the dialog so calls can be chained.
 */
package com.galvinor.ui.video

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.bean.CommentEntity
import com.galvinor.bean.event.KeyBoardStateEvent
import com.galvinor.databinding.DialogXsWriteCommentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class XsWriteCommentDialog(context: Context) :
    BaseBindingDialog<DialogXsWriteCommentBinding>(context, R.style.xs_comment_dialogTheme) {
    // 父评论
    var parentComment: CommentEntity? = null

    // 根评论
    var rootComment: CommentEntity? = null
    /**
     * When null, sent text and drafts go nowhere, since every call on it is null-safe.
     */
    private var listener: CommentSendListener? = null

    // 是否已提交评论
    var submitted: Boolean = false

    /**
     * 设置@好友界面的可见性
     *
     * @param visibility 可见性
     */
    private fun setSendBarVisibility(visibility: Int) {
        // Returns early when the list already has the requested visibility, so the in or out
        // animation is not replayed.
        if (binding.friendList.visibility == visibility) {
            return
        }
        if (visibility == View.VISIBLE) {
            binding.xsWriteCommentVTopEmpty.setVisibility(View.INVISIBLE)
            val animation = AnimationUtils.loadAnimation(context, R.anim.xs_anim_friend_in)
            binding.friendList.startAnimation(animation)
            binding.friendList.setVisibility(View.VISIBLE)
        } else {
            val animation = AnimationUtils.loadAnimation(context, R.anim.xs_anim_friend_out)
            binding.friendList.startAnimation(animation)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // On hide, the list stays visible until the out animation ends, and only then is
                // the blank top area shown again.
                override fun onAnimationEnd(animation: Animation?) {
                    binding.xsWriteCommentVTopEmpty.setVisibility(View.VISIBLE)
                    binding.friendList.setVisibility(View.INVISIBLE)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
    }

    override fun initListener() {
        // 获取焦点
        binding.xsWriteCommentEtCommentContent.setFocusable(true)
        binding.xsWriteCommentEtCommentContent.setFocusableInTouchMode(true)
        // Focus is requested up front so the input is ready to type into once the dialog shows.
        binding.xsWriteCommentEtCommentContent.requestFocus()
        // 允许触摸弹窗蒙版关闭弹窗
        setCanceledOnTouchOutside(true)
    }

    override fun initView() {
    }

    override fun initData() {
        // 提交评论
        binding.xsWriteCommentTvSend.setDebouncedClick {
            // Whitespace-only text is rejected. The length check uses the untrimmed text, so 1 to
            // 200 characters pass. The untrimmed text is what gets sent.
            if (binding.xsWriteCommentEtCommentContent.text.toString().trim().isNotEmpty()) {
                // Editable length counts UTF-16 units, so a character outside the basic plane,
                // such as many emoji, counts as two: 199 letters plus one such emoji gives 201 and
                // is rejected.
                if (binding.xsWriteCommentEtCommentContent.getText().length <= 200) {
                    // submitted is set before onSubmit, so if the listener dismisses the dialog,
                    // onStop treats the text as sent and clears it instead of saving it as a
                    // draft.
                    submitted = true
                    listener?.onSubmit(binding.xsWriteCommentEtCommentContent.getText().toString())
                } else {
                    Toast.makeText(context, "只能发200个字", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, "发送内容不能为空", Toast.LENGTH_SHORT).show()
            }
        }
        //空白区域 关闭弹窗
        binding.xsWriteCommentVTopEmpty.setDebouncedClick {
            dismiss()
        }
        binding.xsWriteCommentIvAddFriend.setDebouncedClick {
            // The @ is always appended at the end of the text, not at the cursor, and the next
            // line moves the cursor after it.
            binding.xsWriteCommentEtCommentContent.setText(binding.xsWriteCommentEtCommentContent.text.toString() + "@")
            binding.xsWriteCommentEtCommentContent.setSelection(binding.xsWriteCommentEtCommentContent.text.toString().length)
        }

        binding.xsWriteCommentEtCommentContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Only raw emptiness is checked here, so whitespace-only text shows the usable
                // send background even though the send click rejects it.
                if (editable.toString().isNotEmpty()) {
                    binding.xsWriteCommentTvSend.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_xs_write_comment_send_usable_bg
                    )
                } else {
                    binding.xsWriteCommentTvSend.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_xs_write_comment_send_bg
                    )
                }
            }
        })
    }

    override fun initParams() {
    }


    override fun afterCreate() {
    }

    override fun inflateBinding(): DialogXsWriteCommentBinding {
        return DialogXsWriteCommentBinding.inflate(layoutInflater)
    }

    /**
     * 用于弹出回复评论的弹窗
     *
     * @param parent     回复的评论
     * @param preContent 输入框默认内容
     */
    fun setupReply(
        parent: CommentEntity?,
        rootComment: CommentEntity?,
        preContent: String? = null
    ):Dialog {
        var preContent = preContent
        // 保存回复内容 记录回复的评论
        if (parent != null && parent != this.parentComment) {
            preContent = null
        }
        this.parentComment = parent
        this.rootComment = rootComment
        // 设置输入框
        binding.xsWriteCommentEtCommentContent.setText(preContent ?: "")
        binding.xsWriteCommentEtCommentContent.setSelection(binding.xsWriteCommentEtCommentContent.text.toString().length)
        // 设置输入框提示、回复的评论
        if (parent == null) {
            binding.headPortrait.visibility=View.GONE
            binding.name.visibility=View.GONE
            binding.content.visibility=View.GONE
            binding.xsWriteCommentEtCommentContent.hint = "从这里添加善语评论"
        } else {
            binding.xsWriteCommentEtCommentContent.hint = "回复" + parent.createByName + ":"
            binding.headPortrait.visibility=View.VISIBLE
            binding.name.visibility=View.VISIBLE
            binding.content.visibility=View.VISIBLE
            // The avatar loads circle-cropped, and the default head image is used while loading
            // and on error.
            Glide.with(context)
                .load(parent.photoImg)
                .placeholder(R.mipmap.xs_video_defult_head_portrait)
                .error(R.mipmap.xs_video_defult_head_portrait)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.headPortrait)
            binding.name.setText(parent.createByName + ":")
            binding.content.text = parent.commentaryContent
        }
        // Returns this so the caller can chain show().
        return this
    }

    /**
     * Delivered on the main thread only between onStart and onStop, so a hidden keyboard closes
     * the dialog while it is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyBoardStateChange(state: KeyBoardStateEvent) {
        if (!state.isShown) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        // Reset on every start, so a send in an earlier showing does not stop this showing's text
        // from being saved as a draft.
        submitted = false
    }

    override fun onStop() {
        super.onStop()
        // Unregistering pairs with the register in onStart, so the dialog stops receiving keyboard
        // events once stopped.
        EventBus.getDefault().unregister(this)

        // 输入框不为空且未提交时记录草稿内容，否则清空草稿记录及关联内容
        if (binding.xsWriteCommentEtCommentContent.text.toString()
                .trim().isNotEmpty() && !submitted
        ) {
            listener?.onDraftSave(binding.xsWriteCommentEtCommentContent.text.toString())
        } else {
            parentComment = null
            rootComment = null
            binding.xsWriteCommentEtCommentContent.setText("")
            listener?.onDraftSave(binding.xsWriteCommentEtCommentContent.text.toString())
        }
    }

    /**
     * 设置评论发送监听器
     *
     * @param sendCommentListener 发送监听器
     */
    fun setListener(sendCommentListener: CommentSendListener):Dialog {
        // Replaces any earlier listener rather than adding one, and returns this for chaining.
        this.listener = sendCommentListener
        return this
    }
}
