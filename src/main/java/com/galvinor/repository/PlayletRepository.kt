/*
 * Forwards short-film requests to XsServerApi. Each suspend method packs its arguments into a
 * HashMap of request parameters and hands it to one api call. It returns that call's
 * ApiResponse<BaseModle<T>> as is, so callers deal with success and error themselves. The paged
 * calls (list, search, per-user, history) take the page as current and always send size 10, and
 * the plain list call also always sends dicCode "short_1". The class keeps no state beyond the
 * injected api, and a shared copy is reached through instance.
 */
package com.galvinor.repository

import com.skydoves.sandwich.ApiResponse
import com.alleza.bean.BaseModle
import com.galvinor.bean.PlayletEntity
import com.galvinor.bean.PlayletInfoEntity
import com.galvinor.net.NetClient
import com.galvinor.net.XsServerApi

/**
 * 短片领域仓库 — 围绕 [PlayletEntity] / [PlayletInfoEntity]
 *
 * service 通过构造函数注入，接口返回 `ApiResponse<BaseModle<T>>`。
 */
class PlayletRepository(private val api: XsServerApi) {

    /* ──────────── 短片基础操作 ──────────── */

    /** 获取短片详情 */
    suspend fun getPlaylet(shortId: Long): ApiResponse<BaseModle<PlayletEntity>> =
        api.getShortDetail(
            hashMapOf("shortId" to shortId)
        )

    /** 获取短片列表 */
    suspend fun getPlayletList(current: Int): ApiResponse<BaseModle<PlayletInfoEntity>> =
        api.getShortList(
            hashMapOf("current" to current, "size" to 10, "dicCode" to "short_1")
        )

    /** 搜索短片 */
    suspend fun searchPlaylets(
        current: Int,
        keyWord: String
    ): ApiResponse<BaseModle<PlayletInfoEntity>> =
        api.searchShort(
            hashMapOf("current" to current, "size" to 10, "keyWord" to keyWord)
        )

    /** 获取用户的短片列表 */
    suspend fun getUserPlaylets(
        current: Int,
        type: Int,
        userId: Long
    ): ApiResponse<BaseModle<PlayletInfoEntity>> =
        api.getShortPeople(
            hashMapOf("current" to current, "size" to 10, "type" to type, "userId" to userId)
        )

    /** 分页获取观看历史中的短片 */
    suspend fun getHistoryPlaylets(current: Int): ApiResponse<BaseModle<PlayletInfoEntity>> =
        api.getShortHistory(
            hashMapOf("current" to current, "size" to 10)
        )

    /** 更新短片状态 */
    suspend fun updatePlayletStatus(
        shortId: Long,
        status: Boolean,
        type: Int,
        channel: Int = 0
    ): ApiResponse<BaseModle<Boolean>> =
        api.collectShort(
            hashMapOf("channel" to channel, "shortId" to shortId, "status" to status, "type" to type)
        )

    /** 上报播放进度 */
    suspend fun reportPlayProgress(
        position: Int,
        shortId: Long
    ): ApiResponse<BaseModle<Boolean>> =
        api.updateShortPosition(
            hashMapOf("position" to position, "shortId" to shortId)
        )

    /* ──────────── 单例 ──────────── */

    companion object {
        // lazy with no mode argument is synchronized, so threads that race on the first read of
        // instance still create only one repository.
        private val lazyHolder = lazy {
            // Uses NetClient.mainService, the same service that BannerRepository and
            // XsSysRepository bind to.
            PlayletRepository(NetClient.mainService)
        }

        // After the first access, every read returns that same object. The constructor is still
        // public, so other code can build a separate repository around a different XsServerApi.
        val instance: PlayletRepository
            get() = lazyHolder.value
    }
}
