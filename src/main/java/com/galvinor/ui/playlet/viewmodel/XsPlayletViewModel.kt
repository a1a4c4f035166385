package com.galvinor.ui.playlet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alleza.base.XsBaseViewModel
import com.alleza.bean.BaseModle
import com.alleza.net.ApiCallback
import com.galvinor.bean.PlayletEntity
import com.galvinor.bean.PlayletInfoEntity
import com.galvinor.net.NetClient
import com.galvinor.repository.PlayletRepository
import com.galvinor.repository.VideoRepository
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.operator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 短剧: the drama lists, one drama with its episodes, collect, watch position, buying and cover preloading.
 */
class XsPlayletViewModel : XsBaseViewModel() {
    private val repository = PlayletRepository.instance

    /** The list loaded so far and the page it ended at. */
    val playlets = mutableListOf<PlayletEntity>()
    val playletsChange = MutableLiveData<Boolean>()
    var page = 1
    var total = 0

    val playlet = MutableLiveData<PlayletEntity>()
    val showToast = MutableLiveData<String>()

    /** Loads page 1 (refresh) or the next page through [load], then preloads the covers. */
    fun loadPlaylets(refresh: Boolean, load: suspend (Int) -> ApiResponse<BaseModle<PlayletInfoEntity>>) {
        val next = if (refresh) 1 else page + 1
        viewModelScope.launch {
            load(next).operator(ApiCallback({ info ->
                if (refresh) playlets.clear()
                playlets.addAll(info.records)
                page = next
                total = info.total
                playletsChange.value = true
                preloadCovers(info.records.mapNotNull { it.img })
            }, {
                playletsChange.value = false
                showToast.value = it.message
            }))
        }
    }

    fun loadPlaylet(shortId: Long) {
        viewModelScope.launch {
            repository.getPlaylet(shortId).operator(ApiCallback({
                playlet.value = it
                preloadCovers(listOfNotNull(it.img))
            }, { showToast.value = it.message }))
        }
    }

    fun collect(item: PlayletEntity) {
        viewModelScope.launch {
            repository.updatePlayletStatus(item.id, !item.isCollect, 1).operator(ApiCallback({
                item.isCollect = it
                playlet.value = item
            }, { showToast.value = it.message }))
        }
    }

    fun updatePosition(shortId: Long, position: Int) {
        viewModelScope.launch { repository.reportPlayProgress(position, shortId) }
    }

    /** Orders episode [num] (or the whole drama); only a paid order unlocks it. */
    fun buy(item: PlayletEntity, num: Int, whole: Boolean) {
        viewModelScope.launch {
            NetClient.mainService.buyShort(hashMapOf("shortId" to item.id, "num" to num, "whole" to whole))
                .operator(ApiCallback({ paid ->
                    if (paid) {
                        item.detailList.filter { whole || it.num == num }.forEach { it.isBuy = true }
                        playlet.value = item
                    } else {
                        showToast.value = "支付未完成"
                    }
                }, { showToast.value = it.message }))
        }
    }

    /** Feedback on the drama goes to the backend as a report, as a draft's feedback does. */
    fun reportContent(content: String) {
        viewModelScope.launch {
            VideoRepository.getInstance().reportContent(content)
                .operator(ApiCallback({ showToast.value = "反馈成功" }, { showToast.value = it.message }))
        }
    }

    suspend fun preloadImageAsync(imageUrl: String) = withContext(Dispatchers.IO) {
        preloadImageCoroutine(imageUrl)
    }

    /** Warms Glide's cache with the covers; a failed load only leaves that cover to load later. */
    fun preloadCovers(urls: List<String>) {
        if (urls.isEmpty()) return
        viewModelScope.launch {
            runCatching { preloadImagesCoroutine(urls) }
        }
    }
}
