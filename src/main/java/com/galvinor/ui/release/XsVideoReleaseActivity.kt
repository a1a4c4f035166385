/*
 * Fills a release form for one VideoEntity, a stored draft or a new one built from the recording's
 * extras. Every choice on the form goes through choose, which edits that entity, redraws the
 * labels and closes the option list. A single RecyclerView shows either the categories or the
 * contests, fetched when their row is tapped. The location is asked for once when the screen
 * opens. Both leaving as a draft and releasing call save with a status and then finish; releasing
 * also resumes uploads.
 */
package com.galvinor.ui.release

import android.media.MediaScannerConnection
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alleza.api.StoragePaths
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.onActionClick
import com.alleza.ktx.onSingleClick
import com.alleza.net.ApiCallback
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.R
import com.galvinor.adapter.ReleaseActiveDelegate
import com.galvinor.adapter.ReleaseClassifyDelegate
import com.galvinor.api.LocationHelper
import com.galvinor.ui.active.XsActiveWebActivity
import com.galvinor.api.OssUploader
import com.galvinor.bean.VideoEntity
import com.galvinor.dao.XsDatabase
import com.galvinor.databinding.ActivityXsVideoReleaseBinding
import com.galvinor.repository.XsSysRepository
import com.galvinor.view.VisibleRangeDialog
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch
import java.io.File

/**
 * 发布作品：标题、分类、比赛、谁可以看、位置，存草稿（videoStatus 1）或发布（2，交给 OssUploader）。
 * Opens a saved draft (extra mDraftsVideoId) or a new recording (extras videoPath, coverPath,
 * videoWidth, videoHeight). 保存到本地 copies the video into the album (StoragePaths.PUBLIC_VIDEO_DIR).
 */
@Route(path = "/app/videoRelease")
class XsVideoReleaseActivity : XsBaseBindingActivity<ActivityXsVideoReleaseBinding>() {
    /**
     * Set in handleArguments, which has to run before initData reads it.
     */
    private lateinit var video: VideoEntity
    private val adapter = MultiTypeAdapter()
    private val classifyDelegate = ReleaseClassifyDelegate()
    /**
     * Keys are videoRange values; 3 is the default given to a new video.
     */
    private val ranges = mapOf(3 to "公开", 2 to "好友可见", 1 to "私密")

    override fun handleArguments(arguments: Bundle?) {
        val extras = intent.extras ?: Bundle()
        // Without mDraftsVideoId the lookup gets 0; when findById finds no row, a new entity is
        // built from the recording extras.
        video = XsDatabase.database.videoDao().findById(extras.getLong("mDraftsVideoId")) ?: VideoEntity().apply {
            fileId = extras.getString("videoPath")
            img = extras.getString("coverPath")
            videoWidth = extras.getInt("videoWidth")
            videoHeight = extras.getInt("videoHeight")
            // A new post starts public and downloadable.
            videoRange = 3
            downFlag = 1
            // A post started from a contest page (gotoPost) enters that contest.
            XsActiveWebActivity.activeEntity?.takeIf { XsActiveWebActivity.postPending }?.let { activeId = it.id; activeName = it.name }
        }
    }

    override fun initParams() {}

    override fun initData() {
        binding.xsReleaseTvDes.setText(video.videoTitle)
        // downFlag 1 means download allowed; save writes 2 when the switch is off.
        binding.xsReleaseSwitchIsdownload.isChecked = video.downFlag == 1
        binding.xsReleaseSwitchOriginal.isChecked = video.isOriginal
        // A recording's cover lies at one path that each recording rewrites.
        Glide.with(this).load(video.img).signature(ObjectKey(File(video.img ?: "").lastModified())).into(binding.coverIcon)
        adapter.register(classifyDelegate)
        adapter.register(ReleaseActiveDelegate().apply {
            // Choosing a contest copies its id and name into the draft.
            setListener { _, active -> choose { activeId = active.id; activeName = active.name } }
        })
        // A category stores both its code and its display value.
        classifyDelegate.setReleaseClassifyClickListener { choose { videoLabel = it.dicCode; videoLabelValue = it.dicValue } }
        binding.xsReleaseRlSponsor.layoutManager = LinearLayoutManager(this)
        binding.xsReleaseRlSponsor.adapter = adapter
        // An empty change only fills the labels from the loaded draft and hides the option list.
        choose {}
        LocationHelper.instance.start(this, object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // Only a non-null address is stored, and stop runs after the first callback, even
                // without a fix.
                location?.addrStr?.let { video.address = it }
                LocationHelper.instance.stop()
            }
        })
    }

    /** Changes the draft, shows its choices and closes the option list. */
    private fun choose(change: VideoEntity.() -> Unit) {
        video.change()
        binding.xsReleaseTvClassify.text = video.videoLabelValue
        binding.xsReleaseTvActive.text = video.activeName
        // A videoRange outside 1 to 3 finds no label and leaves the text empty.
        binding.xsReleaseTvVisibleRange.text = ranges[video.videoRange]
        binding.activeAgreementIcon.setImageResource(if (video.isActiveAgreement) R.mipmap.xs_checked_icon else R.mipmap.xs_uncheck_icon)
        // Clearing the options after every choice closes whichever list was open.
        showOptions(emptyList())
    }

    private fun showOptions(items: List<Any>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun initListener() {
        binding.xsReleaseClClassify.onSingleClick {
            lifecycleScope.launch {
                XsSysRepository.instance.getDicFavours().operator(ApiCallback({
                    // The current category is marked before the list is shown; a draft without one
                    // marks none.
                    classifyDelegate.selectedValue = video.videoLabelValue ?: ""
                    showOptions(it)
                }))
            }
        }
        binding.xsReleaseClActive.onSingleClick {
            lifecycleScope.launch {
                // Each contest is marked checked only when it is the draft's contest.
                XsSysRepository.instance.getActives().operator(ApiCallback({ list ->
                    list.forEach { it.isCheck = it.id == video.activeId }
                    showOptions(list)
                }))
            }
        }
        // activeId 0 is the value for no contest.
        binding.clearActiveIcon.onSingleClick { choose { activeId = 0; activeName = null } }
        binding.activeAgreementIcon.onSingleClick { choose { isActiveAgreement = !isActiveAgreement } }
        binding.xsReleaseClVisibleRange.onSingleClick {
            VisibleRangeDialog(this).apply { setClickListener { choose { videoRange = it } } }.show()
        }
        binding.xsReleaseTvDrafts.onActionClick {
            // The draft is stored before the screen closes.
            save(1)
            finish()
        }
        binding.xsReleaseClSave.onSingleClick {
            // A timestamped name gives each save its own file, since copyTo without overwrite
            // fails on an existing file.
            val saved = File(StoragePaths.PUBLIC_VIDEO_DIR, "XS_${System.currentTimeMillis()}.mp4")
            // A null fileId throws inside runCatching, so it ends in the failure toast like any
            // failed copy.
            runCatching { File(video.fileId!!).copyTo(saved) }.onSuccess {
                // Scanning the new file lets the album find it.
                MediaScannerConnection.scanFile(this, arrayOf(saved.path), null, null)
                showToast("已保存到相册")
            }.onFailure { showToast("保存失败") }
        }
        binding.xsReleaseTvRelease.onActionClick {
            save(2)
            // Runs only after save has stored the row with status 2.
            OssUploader.resumePendingUploads()
            finish()
        }
    }

    /**
     * Stores the draft with this status: a new one is inserted, an edited one updated. A recorded or trimmed
     * video and its cover lie at the record paths, which the next recording rewrites: the draft keeps copies.
     */
    private fun save(status: Int) {
        video.videoTitle = binding.xsReleaseTvDes.text.toString()
        video.downFlag = if (binding.xsReleaseSwitchIsdownload.isChecked) 1 else 2
        video.isOriginal = binding.xsReleaseSwitchOriginal.isChecked
        video.videoStatus = status
        video.createBy = UserSession.userId
        // createTime is set before keep, which prefixes the copies with it, so a video and its
        // cover from one save share the prefix.
        video.createTime = System.currentTimeMillis()
        video.fileId = keep(video.fileId)
        video.img = keep(video.img)
        val dao = XsDatabase.database.videoDao()
        // insert returns the new id, which is stored back, so a second save of the same entity
        // updates the row instead of inserting a twin.
        if (video.id == 0L) video.id = dao.insert(video) else dao.update(video)
    }

    /**
     * Only paths under RECORD_VIDEO_DIR are copied, overwriting any copy of the same name: with
     * createTime 1000, clip.mp4 there becomes DRAFTS_DIR/1000_clip.mp4, and the draft then points
     * at the copy, so a later save leaves it alone.
     */
    private fun keep(path: String?) = path?.takeIf { it.startsWith(StoragePaths.RECORD_VIDEO_DIR) }
        ?.let { File(it).copyTo(File(StoragePaths.DRAFTS_DIR, "${video.createTime}_${File(it).name}"), true).path } ?: path
}
