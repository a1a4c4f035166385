package com.galvinor.ui.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alleza.api.UserSession
import com.alleza.base.XsBaseViewModel
import com.alleza.net.ApiCallback
import com.blankj.utilcode.util.ToastUtils
import com.galvinor.bean.VideoEntity
import com.galvinor.bean.enum_.HomePageFirstTabEnum
import com.galvinor.bean.enum_.HomePageSecondTabEnum
import com.galvinor.bean.enum_.VideoListTypeEnum
import com.galvinor.dao.XsDatabase
import com.galvinor.repository.VideoRepository
import com.galvinor.repository.XsSysRepository
import com.galvinor.utils.XsVideoPlayerPool
import com.skydoves.sandwich.operator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The videos of one vertical list (home feed or XsVideoListActivity): which list it is, its pages
 * and its players. A load publishes the count of new videos on videoListChange, -1 when it failed.
 */
class XsVideoListViewModel : XsBaseViewModel() {
    val videoList = mutableListOf<VideoEntity>()
    val videoListChange = MutableLiveData<Int>()
    /** The position of a removed video. */
    val videoRemoved = MutableLiveData<Int>()
    /** The watch mode: 1 normal, 2 mirror, 3 black and white. */
    val watchModel = MutableLiveData(1)

    /** 1 refresh, 2 load more. */
    var loadType = 1
    var page = 1
    var targetPosition = 0
    var isLoading = false
    var listType = VideoListTypeEnum.RECOMMEND
    /** The choice label, or the key of a list shared through VideoShareCache. */
    var videoLabel = ""
    var firstTab: HomePageFirstTabEnum? = null
    var secondTab: HomePageSecondTabEnum? = null
    var userId: Long? = null
    private var videoId = 0L
    private var activeId = 0L
    private var currentSearch = ""

    /** The players of this list's pages. */
    val playerPool by lazy { XsVideoPlayerPool() }

    private val repository get() = VideoRepository.getInstance()

    fun setHomepageShareKey(key: String) {
        videoLabel = key
    }

    fun getShareKey() = videoLabel
    fun setVideoListType(type: VideoListTypeEnum) {
        listType = type
    }

    fun setHomePageFirstTab(tab: HomePageFirstTabEnum) {
        firstTab = tab
    }

    fun setHomePageSecondTab(tab: HomePageSecondTabEnum) {
        secondTab = tab
    }

    fun setActiveId(id: Long) {
        activeId = id
    }

    fun setCurrentSearch(search: String) {
        currentSearch = search
    }

    fun setVideoId(id: Long) {
        videoId = id
    }

    fun getType() = watchModel.value ?: 1
    fun setType(type: Int) {
        watchModel.value = type
    }

    fun getVideo(position: Int): VideoEntity? = videoList.getOrNull(position)

    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    /** Loads page `page` of this list; the callbacks of this package publish the result. */
    fun loadVideos() {
        viewModelScope.launch {
            when {
                secondTab == HomePageSecondTabEnum.DRAFTS -> {
                    videoList.clear()
                    videoList.addAll(XsDatabase.database.videoDao().findByUserAndStatus(UserSession.userId, 1))
                    videoListChange.value = videoList.size
                }

                listType == VideoListTypeEnum.ALONE_VIDEO -> repository.getVideoDetail(videoId)
                    .operator(ApiCallback(SingleVideoSuccess(this@XsVideoListViewModel), LoadError(this@XsVideoListViewModel)))

                currentSearch.isNotEmpty() -> repository.searchVideos(page, currentSearch)
                    .operator(ApiCallback(ListLoadSuccess(this@XsVideoListViewModel), LoadError(this@XsVideoListViewModel)))

                activeId > 0 -> XsSysRepository.instance.getActiveVideos(activeId, page)
                    .operator(ApiCallback(LoadMoreSuccess(this@XsVideoListViewModel), LoadError(this@XsVideoListViewModel)))

                firstTab != null -> repository.getUserVideos(page, if (firstTab == HomePageFirstTabEnum.COLLECT) 3 else 1, if (firstTab == HomePageFirstTabEnum.PRIVACY) 1 else 0, userId ?: 0)
                    .operator(ApiCallback(ListLoadSuccess(this@XsVideoListViewModel), LoadError(this@XsVideoListViewModel)))

                listType == VideoListTypeEnum.RECOMMEND -> repository.getVideosByLabel(page, 1, videoLabel)
                    .operator(ApiCallback(RecommendSuccess(this@XsVideoListViewModel), LoadError(this@XsVideoListViewModel)))

                else -> repository.getVideosByLabel(page, if (listType == VideoListTypeEnum.FOLLOW_VIDEO) 2 else 3, videoLabel)
                    .operator(ApiCallback(ListLoadSuccess(this@XsVideoListViewModel), LoadError(this@XsVideoListViewModel)))
            }
        }
    }

    /** Loads one cover into Glide's cache off the main thread; false when it could not be had. */
    suspend fun preloadImage(url: String): Boolean = withContext(Dispatchers.IO) {
        runCatching { PreloadImageTask(url).run() }.isSuccess
    }

    fun preloadImages(urls: List<String>, callback: (List<Boolean>) -> Unit) {
        viewModelScope.launch { callback(PreloadImagesTask(urls, this@XsVideoListViewModel).run(this)) }
    }

    fun removeVideoAt(position: Int) {
        if (position !in videoList.indices) return
        videoList.removeAt(position)
        videoRemoved.value = position
    }

    /** A draft's feedback goes to the backend as a report; then [done]. */
    fun reportContent(content: String, done: () -> Unit) = viewModelScope.launch { repository.reportContent(content); done() }

    /** Drafts live in the local database: the draft leaves it and the list. */
    fun deleteDraft(position: Int) {
        getVideo(position)?.let { XsDatabase.database.videoDao().delete(it) }
        removeVideoAt(position)
    }

    fun updateLikeState(videoId: Long, isPraised: Boolean) {
        videoList.filter { it.id == videoId && it.isPraised != isPraised }.forEach {
            it.isPraised = isPraised
            it.praisedNum += if (isPraised) 1 else -1
        }
    }

    fun updateCollectState(videoId: Long, isCollect: Boolean) {
        videoList.filter { it.id == videoId && it.isCollect != isCollect }.forEach {
            it.isCollect = isCollect
            it.collectNum += if (isCollect) 1 else -1
        }
    }

    fun updateFollowState(userId: Long, isFollow: Boolean) {
        videoList.filter { it.createBy == userId }.forEach { it.isFollow = isFollow }
    }
}
