/*
 * Shows a vertically paged list of videos held by XsVideoListViewModel and keeps the pager, its
 * refresh layout and several bottom bars in step with that list. The view model signals through
 * videoListChange, which carries the number of added items or a negative value on failure, and
 * through videoRemoved, which carries a removed index. The observers in initLiveData turn these
 * signals into adapter notifications, empty or error states and a retry countdown. initArguments
 * must run before initView, because the list type and label it sets decide whether loading starts
 * at once and which controls are enabled.
 */
package com.galvinor.ui.video

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.umeng.analytics.MobclickAgent
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBindingFragment
import com.alleza.ktx.countDown
import com.alleza.ktx.setDebouncedClick
import com.alleza.ktx.setThrottledClick
import com.alleza.ui.login.XsLoginCodeActivity
import com.alleza.view.CommonDialog
import com.galvinor.adapter.VideoPageAdapter
import com.galvinor.api.OssUploader
import com.galvinor.bean.VideoEntity
import com.galvinor.bean.enum_.HomePageFirstTabEnum
import com.galvinor.bean.enum_.HomePageSecondTabEnum
import com.galvinor.bean.enum_.VideoListTypeEnum
import com.galvinor.bean.event.CollectChangeStateEvent
import com.galvinor.bean.event.FollowChangeStateEvent
import com.galvinor.bean.event.LikeChangeStateEvent
import com.galvinor.bean.event.UserInputStateEvent
import com.galvinor.databinding.FragmentXsHomeBinding
import com.galvinor.ui.video.viewmodel.XsVideoListViewModel
import com.galvinor.utils.VideoShareCache
import com.galvinor.view.FilterPopup
import com.galvinor.view.UploadFeedbackDialog
import com.galvinor.view.VideoSelectListener
import com.galvinor.view.WatchModelPopup
import com.galvinor.view.XsActiveDataDialogFragment
import com.galvinor.view.XsPermissionSettingDialog
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements VideoListView so callers can insert an uploaded video or ask for the next page. The
 * view model outlives adapter rebuilds, and its videoList instance is shared with every adapter
 * built here.
 */
class XsVideoListFragment : XsBaseBindingFragment<FragmentXsHomeBinding>(), VideoListView {
    /**
     * Holds the list, the paging fields (page, loadType, targetPosition, isLoading) and the player
     * pool, all of which this fragment reads and writes directly.
     */
    private val viewModel by viewModels<XsVideoListViewModel>()
    /**
     * Stays null until the first successful load. addUploadVideo sets it back to null so that the
     * next list change builds a new adapter instead of inserting items.
     */
    private var videoPageAdapter: VideoPageAdapter? = null

    // 观看模式选择类型弹窗窗口
    private val watchModelPopupWindow: WatchModelPopup by lazy {
        WatchModelPopup(mActivity)
    }

    // 健康模式选择弹窗窗口
    private val healthModelPopupWindow: FilterPopup by lazy {
        FilterPopup(mActivity)
    }

    /**
     * Built once on first use, so the selection listener attached in initListener stays with the
     * same dialog each time it is shown.
     */
    private val permissionSettingDialog: XsPermissionSettingDialog by lazy {
        XsPermissionSettingDialog()
    }

    /**
     * Kept so that onPause can cancel a countdown that is still running.
     */
    private var countDown: Job? = null
    /**
     * 当前视频位置
     */
    val currentPosition: Int
        get() = binding.vp2Video.currentItem

    /**
     * 加载状态显示区域
     */
    override val contentView: View
        get() = binding.xsHomeVState

    companion object {

        fun newInstance(
            videoListType: String? = null,
            videoLabel: String? = null
        ): XsVideoListFragment {
            val fragment = XsVideoListFragment()
            val bundle = Bundle()
            // Each argument goes into the bundle only when it is not null, so initArguments keeps
            // the view model's defaults for a missing one.
            videoListType?.let {
                bundle.putString("videoListType", videoListType)
            }
            videoLabel?.let {
                bundle.putString("videoLabel", videoLabel)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    // 加载失败时开始倒计时，结束后加载下一页
    private fun startCountDown() {
        // Only two of the four callbacks do work: one calls loadNextPage and another calls
        // ActivityUtils.finishAllActivities. The returned Job is stored for cancellation.
        countDown = countDown(15, {
        }, {
        }, {
            loadNextPage()
        }, {
            ActivityUtils.finishAllActivities()
        })
    }

    /**
     * Does nothing when the view model has no video at the position, for example with an empty
     * list. The views then keep what they showed before.
     */
    private fun updateVideoInfo(position: Int) {
        // 获取播放数据，显示当前主页观看量
        val video = viewModel.getVideo(position)
        video?.let {
            binding.tvLookNum.text = it.playedNum.toString()
            // 有活动且审核状态为2时，显示活动数据按钮
            if (it.activeId > 0L &&
                it.videoAuditStatus == 2
            ) {
                // For example, activeId 5 with audit status 2 shows the button, while activeId 0
                // or any other status hides it.
                binding.xsHomeTvPermissionActiveData.visibility = View.VISIBLE
            } else {
                binding.xsHomeTvPermissionActiveData.visibility = View.GONE
            }
        }
    }

    /**
     * Observers use the fragment as lifecycle owner. The list and removal observers are always
     * set, the shared-list observer only under XsVideoListActivity, and the upload observers only
     * outside it.
     */
    override fun initLiveData() {
        // 视频列表变化
        viewModel.videoListChange.observe(this) {
            showContent()

            binding.vp2Video.visibility = View.VISIBLE
            // loadType 1 marks a fresh first page from a refresh or a label change. Any other
            // value is treated as load-more, and this choice decides which refresh animation is
            // ended.
            if (viewModel.loadType == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // Zero or more means a successful load and gives the number of added items; a negative
            // value means the load failed.
            if (it >= 0) {
                if (viewModel.videoList.size == 0) {
                    // Players are released before the empty state appears, so no page keeps
                    // playing a video that is no longer listed.
                    viewModel.playerPool.releaseAll()
                    // The pages of a list that was cleared (a label without videos) go too.
                    videoPageAdapter?.notifyDataSetChanged()
                    if (viewModel.listType == VideoListTypeEnum.FOLLOW_VIDEO) {
                        showStateView("EmptyFollow")
                    } else {
                        showEmpty()
                    }
                } else {
                    // 增量插入数据
                    if (videoPageAdapter != null && viewModel.loadType != 1) {
                        // `it` is the number of appended items, inserted at the tail. For example,
                        // growing from 10 to 15 items gives start 10, count 5.
                        videoPageAdapter!!.notifyItemRangeInserted(
                            viewModel.videoList.size - it,
                            it
                        )
                        // A targetPosition above zero jumps to that page without animation and is
                        // then reset, so a later load does not jump again. Position 0 needs no
                        // jump.
                        if (viewModel.targetPosition > 0) {
                            binding.vp2Video.setCurrentItem(viewModel.targetPosition, false)
                            viewModel.targetPosition = 0
                        }
                    } else {
                        // This branch handles the first load or a full reload. Old players are
                        // released and a new adapter is built over the same videoList instance
                        // that the view model keeps changing.
                        viewModel.playerPool.releaseAll()
                        videoPageAdapter =
                            VideoPageAdapter(
                                this,
                                viewModel.videoList
                            )
                        binding.vp2Video.apply {
                            orientation = ViewPager2.ORIENTATION_VERTICAL
                            // offscreenPageLimit 1 keeps one page built on each side of the
                            // current one.
                            offscreenPageLimit = 1
                            adapter = videoPageAdapter
                        }
                        if (viewModel.targetPosition > 0) {
                            binding.vp2Video.setCurrentItem(viewModel.targetPosition, false)
                            viewModel.targetPosition = 0
                        }
                        // Fills the play count and the activity button for the page now shown,
                        // which after the jump above is the former targetPosition.
                        updateVideoInfo(binding.vp2Video.currentItem)
                    }
                }
            } else {
                // On failure, the error state and the countdown appear only when nothing is
                // listed; with videos already shown, only the toast appears. The countdown starts
                // only while resumed, since onPause cancels it.
                if (viewModel.videoList.size == 0) {
                    showError()
                    if (isResumed) {
                        startCountDown()
                    }
                }
                showToast("网络不给力，我们在努力加载！")
            }
            // Cleared after every outcome, so onPageSelected can start another preload.
            viewModel.isLoading = false
        }
        // 视频移除
        viewModel.videoRemoved.observe(this) { positionStart ->
            if (positionStart >= 0) {
                // videoList has already lost the item, so a size of zero means the last video is
                // gone. In that case the hosting list activity is closed.
                if (viewModel.videoList.size == 0) {
                    videoPageAdapter?.notifyItemRemoved(positionStart)
                    //退出页面
                    val activity = activity
                    if (activity is XsVideoListActivity) {
                        activity.shareAndFinish()
                    }
                } else {
                    videoPageAdapter!!.notifyItemRemoved(positionStart)
                }
            }
        }

        // 外部视频列表变更监听
        if (activity is XsVideoListActivity) {
            // Mirrors the list that VideoShareCache holds under the same label. Only entries
            // flagged isExternalList are copied in.
            VideoShareCache.getLiveData(viewModel.videoLabel)?.observe(this) {
                if (it.isExternalList) {
                    // The size difference is sent as the added count. For example, shared 20 and
                    // local 15 gives 5, and an existing adapter with loadType other than 1 then
                    // inserts positions 15 to 19. page and targetPosition come from the shared
                    // entry, so paging and the start page continue from there.
                    val diffSize = it.videoList.size - viewModel.videoList.size
                    viewModel.page = it.index
                    viewModel.videoList.clear()
                    viewModel.videoList.addAll(it.videoList)
                    viewModel.targetPosition = it.position
                    viewModel.videoListChange.value = diffSize
                }
            }
        }

        // 上传视频观察
        if (activity !is XsVideoListActivity) {
            // Result 1 shows the cover and the progress bar; results 2 and 3 both hide them.
            OssUploader.uploadResult.observe(this) {
                when (it) {
                    1 -> {
                        // The cover skips both disk and memory cache, so each upload loads its
                        // image again rather than reusing a cached one.
                        Glide.with(this)
                            .load(OssUploader.video?.img)
                            .apply(
                                RequestOptions()
                                    .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4F)))
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                            )
                            .into(binding.xsHomeIvUploadCover)
                        binding.xsHomeIvUploadCover.visibility = View.VISIBLE
                        binding.pbUploadProgress.visibility = View.VISIBLE
                    }

                    2 -> {
                        binding.xsHomeIvUploadCover.visibility = View.GONE
                        binding.pbUploadProgress.visibility = View.GONE
                    }

                    3 -> {
                        binding.xsHomeIvUploadCover.visibility = View.GONE
                        binding.pbUploadProgress.visibility = View.GONE
                    }
                }
            }
            // 更新上传进度，封面未显示时切换为上传中状态
            OssUploader.progress.observe(this) {
                // Progress that arrives while the cover is hidden posts result 1, so the cover and
                // the bar appear even if result 1 was missed. postValue delivers it after this
                // callback.
                if (binding.xsHomeIvUploadCover.visibility != View.VISIBLE) {
                    OssUploader.uploadResult.postValue(1)
                }
                binding.pbUploadProgress.progress = it
            }
        }
    }

    /**
     * Reads view model fields set by initArguments.
     */
    override fun initView() {

        binding.refreshLayout.setEnableAutoLoadMore(false)
        // Only an empty label loads at once. A labelled list waits for setVideoLabel or for the
        // shared-list observer to supply data.
        if (viewModel.videoLabel.isEmpty()) {
            showLoading()
            viewModel.loadVideos()
        }

        // 只有推荐、关注、精选列表支持下拉刷新
        if (viewModel.listType !in
            listOf(
                VideoListTypeEnum.RECOMMEND,
                VideoListTypeEnum.FOLLOW_VIDEO,
                VideoListTypeEnum.CHOICE_VIDEO
            )
        ) {
            binding.refreshLayout.setEnableRefresh(false)
        }

        // 独立视频不可以上拉加载更多
        if (viewModel.listType == VideoListTypeEnum.ALONE_VIDEO) {
            // ALONE_VIDEO shows one list with no further pages.
            binding.refreshLayout.setEnableLoadMore(false)
        }

        // 只有草稿才显示编辑设置按钮
        if (viewModel.secondTab == HomePageSecondTabEnum.DRAFTS) {
            // Drafts also get no load-more, whatever their list type allows.
            binding.clDraftsBottomSetting.visibility = View.VISIBLE
            // 草稿禁用加载更多
            binding.refreshLayout.setEnableLoadMore(false)
        }

        // 只有作品/私密列表，且视频所属人是自己，才显示设置权限按钮
        if (viewModel.firstTab == HomePageFirstTabEnum.WORKS ||
            viewModel.firstTab == HomePageFirstTabEnum.PRIVACY
        ) {
            // A null userId keeps the bar hidden; otherwise the bar appears only when userId
            // equals the signed-in user's id.
            val userId = viewModel.userId
            if (userId != null) {
                if (userId == UserSession.userId) {
                    binding.clMyVideoBottomSetting.visibility = View.VISIBLE
                }
            }
        }

        if (activity is XsVideoListActivity) {
            // Inside XsVideoListActivity the header with the search and mode buttons is hidden.
            binding.clHead.visibility = View.GONE
        }
    }

    /*切换标签，并重新加载第一页数据*/
    fun setVideoLabel(label: String) {
        // The pager stays hidden until the videoListChange observer shows it again, and loadType 1
        // makes that observer build a new adapter.
        showLoading()
        binding.vp2Video.visibility = View.GONE
        viewModel.videoLabel = label
        viewModel.page = 1
        viewModel.loadType = 1
        viewModel.loadVideos()
    }

    override fun initArguments(bundle: Bundle?) {
        // Reads requireArguments rather than the bundle parameter, so arguments must be set, as
        // newInstance always does. valueOf throws for a name that is not a VideoListTypeEnum
        // constant.
        requireArguments().getString("videoListType")?.let {
            viewModel.listType = VideoListTypeEnum.valueOf(it)
        }
        requireArguments().getString("videoLabel")?.let {
            viewModel.videoLabel = it
        }
        // 注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun addUploadVideo(video: VideoEntity) {
        // Inserts after the current page, or at 0 when the list is empty. For example, on page 3
        // of 10 the upload lands at index 4.
        val index = if (viewModel.videoList.size == 0) {
            0
        } else {
            currentPosition + 1
        }
        viewModel.videoList.add(index, video)
        // The item may sit in the middle of the list, so the pager adapter is built again.
        videoPageAdapter = null
        viewModel.targetPosition = index
        // Value 1 together with a null adapter takes the rebuild branch, which then jumps to
        // targetPosition. Index 0 needs no jump.
        viewModel.videoListChange.value = 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun collectChange(event: CollectChangeStateEvent) {
        // The state is updated in the view model first so that renderPages draws the new values.
        // An analytics event whose name depends on isCollect is then reported.
        viewModel.updateCollectState(event.videoId, event.isCollect)
        renderPages()
        val map = mutableMapOf<String, Any>()
        map["userId"] = UserSession.userId
        map["deviceType"] = "Android"
        map["videoId"] = event.videoId
        MobclickAgent.onEventObject(mActivity, if (event.isCollect) "xs0009" else "xs0010", map)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followChange(event: FollowChangeStateEvent) {
        viewModel.updateFollowState(event.userId, event.isFollow)
        renderPages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun likeChange(event: LikeChangeStateEvent) {
        // Follows the same order as collectChange: update the state, redraw the pages, then report
        // the event chosen by isPraised.
        viewModel.updateLikeState(event.videoId, event.isPraised)
        renderPages()
        val map = mutableMapOf<String, Any>()
        map["userId"] = UserSession.userId
        map["deviceType"] = "Android"
        map["videoId"] = event.videoId
        MobclickAgent.onEventObject(mActivity, if (event.isPraised) "xs0006" else "xs0007", map)
    }

    /** A change made in another screen shows on the pages that are drawn. */
    private fun renderPages() = childFragmentManager.fragments.forEach { if (it is XsVideoFragment && it.view != null) it.render() }

    /**
     * Advances page without changing loadType, so the result is handled like whatever type the
     * last load used.
     */
    override fun loadNextPage() {
        viewModel.page = viewModel.page + 1
        viewModel.loadVideos()
    }


    override fun initListener() {
        binding.xsHomeIvSearch.setDebouncedClick {
            ARouter.getInstance().build("/app/search").navigation()
        }

        binding.xsHomeTvWatchModel.setDebouncedClick {
            // The current watch type is passed to the popup, and the chosen type comes back
            // through setType.
            watchModelPopupWindow.showAtAnchor(
                binding.xsHomeTvWatchModel, viewModel.getType()
            ) {
                viewModel.setType(it)
            }
        }

        //健康观看
        binding.xsHomeTvHealthModel.setDebouncedClick {
            healthModelPopupWindow.showAtAnchor(binding.xsHomeTvHealthModel)
        }
        // 权限设置
        binding.xsHomeTvPermissionSetting.setThrottledClick {
            // Uses the current pager item. The dialog's listener set below removes the video
            // chosen there.
            permissionSettingDialog.setVideo(viewModel.getVideo(binding.vp2Video.currentItem)!!)
            permissionSettingDialog.show(parentFragmentManager, "XsPermissionSettingDialog")
        }
        // 草稿去编辑
        binding.xsHomeTvDraftsGoSetting.setThrottledClick {
            // Passes the draft id to the release screen and then closes this screen.
            ARouter.getInstance().build("/app/videoRelease")
                .withLong(
                    "mDraftsVideoId",
                    viewModel.getVideo(binding.vp2Video.currentItem)!!.id
                )
                .navigation()
            activity?.finish()
        }
        // 草稿去反馈
        binding.xsHomeTvDraftsFeedback.setThrottledClick {
            // The screen closes only in the callback handed to reportContent.
            UploadFeedbackDialog(mActivity)
                .setOnSubmitListener { content ->
                    viewModel.reportContent(content) { activity?.finish() }
                }
                .show()

        }
        // 草稿删除
        binding.xsHomeTvDraftsDel.setThrottledClick {
            CommonDialog(mActivity)
                .withTitle("删除草稿")
                .withContent("是否确认删除该草稿，删除后无法恢复")
                .withCancelButton("取消")
                .withOkButton("确定") {
                    // Runs only on the confirm button and deletes by the current pager position.
                    viewModel.deleteDraft(currentPosition)
                }
                .show()
        }

        // 查看活动数据
        binding.xsHomeTvPermissionActiveData.setThrottledClick {
            viewModel.getVideo(binding.vp2Video.currentItem)?.let {
                // showNow adds the dialog at once through the child fragment manager; a missing
                // video gives a toast instead.
                XsActiveDataDialogFragment(it).showNow(childFragmentManager, "XsActiveDataDialogFragment")
            } ?: showToast("数据获取失败")
        }

        binding.refreshLayout.setOnRefreshListener {
            Log.e(logTag, "RefreshLayout:OnRefreshListener")
            // Pull-to-refresh asks for page 1 with loadType 1, so the observer rebuilds the
            // adapter.
            viewModel.page = 1
            viewModel.loadType = 1
            viewModel.loadVideos()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            Log.e(logTag, "RefreshLayout:OnLoadMoreListener")
            // Pulling up asks for the next page with loadType 2, so the observer inserts at the
            // tail.
            viewModel.page = viewModel.page + 1
            viewModel.loadType = 2
            viewModel.loadVideos()
        }
        binding.vp2Video.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateVideoInfo(position)
                val video =
                    childFragmentManager.findFragmentByTag("f" + viewModel.getVideo(position)?.id) as? XsVideoFragment
                video?.onPageSelected()
                // Loading starts within the last five pages. With 30 items, that means from
                // position 25 onward. Only the three refreshable list types page this way; drafts
                // never load more (the drafts load replaces the whole list).
                if (position > viewModel.videoList.size - 6 &&  //设置阀值,预加载数据
                    !viewModel.isLoading && //表示当前是否正在加载
                    viewModel.secondTab != HomePageSecondTabEnum.DRAFTS &&
                    viewModel.listType in listOf(
                        VideoListTypeEnum.RECOMMEND,
                        VideoListTypeEnum.FOLLOW_VIDEO,
                        VideoListTypeEnum.CHOICE_VIDEO
                    )
                ) {
                    // Set before the request so that further page changes cannot start a second
                    // load before the observer clears the flag.
                    viewModel.isLoading = true
                    viewModel.page = viewModel.page + 1
                    viewModel.loadType = 2
                    viewModel.loadVideos()
                    // 未登录则跳转到登录页面
                    if (!UserSession.isLoggedIn()) {
                        ActivityUtils.startActivity(XsLoginCodeActivity::class.java)
                    }
                }
            }
        })

        permissionSettingDialog.setOnVideoSelectListener(object : VideoSelectListener {
            override fun onSelect(videoEntity: VideoEntity) {
                // The video chosen in the permission dialog is removed by its index in videoList.
                viewModel.removeVideoAt(viewModel.videoList.indexOf(videoEntity))
            }

        })
        // 关注为空监听事件
        registerView(EmptyFollowState().apply { setClickCallback(::onReload) })
        // The button in the EmptyFollow state asks the parent XsVideoClassFragment to show tab 1;
        // with any other parent nothing happens.
        setOnStateViewClick("EmptyFollow") {
            // 去推荐：切到首页的推荐列表
            (parentFragment as? XsVideoClassFragment)?.showTab(1)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initArguments and releases every pooled player.
        EventBus.getDefault().unregister(this)
        viewModel.playerPool.releaseAll()
    }

    /**
     * A new countdown starts only after a failure while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        // 取消倒计时
        countDown?.cancel()
    }

    /**
     * Nothing is written to outState and super is not called, so no fragment state is saved here.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewPager2UserInputEnabled(event: UserInputStateEvent) {
        // Lets another screen turn swiping on or off; the event is handled on the main thread.
        binding.vp2Video.isUserInputEnabled = event.isUserInputEnabled
    }
}
