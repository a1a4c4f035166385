/*
 * Bottom sheet over one of the user's own videos; setVideo must be called before it shows, because
 * initView reads the video. Each change goes to the server through update, and the local
 * VideoEntity changes only in the success callback. The download switch and the visible-range
 * picker send type 1. Delete asks for confirmation, sends type 2, then hands the video to the
 * listener and closes.
 */
package com.galvinor.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alleza.base.XsBaseBottomDialogFragment
import com.alleza.ktx.setThrottledClick
import com.alleza.net.ApiCallback
import com.alleza.view.CommonDialog
import com.galvinor.bean.VideoEntity
import com.galvinor.databinding.DialogXsPermissionSettingBinding
import com.galvinor.repository.VideoRepository
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch

/**
 * The settings of one's own video: who may see it (VisibleRangeDialog), whether it may be
 * downloaded, and deleting it, which hands the video to the VideoSelectListener.
 */
class XsPermissionSettingDialog : XsBaseBottomDialogFragment<DialogXsPermissionSettingBinding>() {
    /**
     * lateinit: reading it before setVideo throws.
     */
    private lateinit var video: VideoEntity
    private var listener: VideoSelectListener? = null

    fun setVideo(video: VideoEntity) {
        this.video = video
    }

    fun setOnVideoSelectListener(listener: VideoSelectListener) {
        this.listener = listener
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogXsPermissionSettingBinding.inflate(inflater, container, false)

    override fun initView() {
        // downFlag 1 allows downloading; any other value shows the switch off.
        binding.switchIsDownLoad.isChecked = video.downFlag == 1
        binding.tvVisibleRange.text = "谁可以看：" + when (video.videoRange) {
            1 -> "仅自己"
            2 -> "好友"
            else -> "公开"
        }
    }

    override fun initData() {
    }

    /** type 1 sets downFlag or the range, 2 deletes; the video changes once the server agrees. */
    private fun update(type: Int, downFlag: Int = 0, range: Int = 0, done: () -> Unit) = lifecycleScope.launch {
        // Only a success runs done, and that is where each caller updates the entity.
        VideoRepository.getInstance().updateVideo(video.id, type, downFlag, range).operator(ApiCallback({ done() }))
    }

    override fun initListener() {
        binding.switchIsDownLoad.setOnCheckedChangeListener { _, checked ->
            val flag = if (checked) 1 else 2
            // On maps to 1 and off to 2. The request is skipped when the flag already matches, for
            // example when the switch is moved back to its stored state.
            if (flag != video.downFlag) update(1, downFlag = flag) { video.downFlag = flag }
        }
        binding.tvVisibleRange.setThrottledClick {
            VisibleRangeDialog(requireContext()).apply {
                setClickListener(object : VisibleRangeListener {
                    override fun onVisibleRangeSelected(range: Int) {
                        update(1, range = range) {
                            video.videoRange = range
                            // initView runs again to redraw the range label from the new value.
                            this@XsPermissionSettingDialog.initView()
                        }
                    }
                })
            }.show()
        }
        binding.tvDel.setThrottledClick {
            CommonDialog(requireContext()).withTitle("删除作品").withContent("删除后无法恢复，是否删除？")
                .withCancelButton("取消").withOkButton("删除") {
                    // The listener hears of the deletion only after the server accepts it.
                    update(2) {
                        listener?.onSelect(video)
                        dismiss()
                    }
                }.show()
        }
    }

    override fun initObserver() {
    }
}
