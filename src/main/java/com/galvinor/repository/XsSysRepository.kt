/*
 * Forwards system-level requests (version, banners, messages, dictionary, OSS, likes, activities,
 * rankings) to XsServerApi. Most methods build a HashMap from their arguments and return the api's
 * ApiResponse<BaseModle<T>> untouched, and the paged calls always send size 10. Optional arguments
 * are handled per method: getActiveList drops null filters but keeps status, getActiveVideos drops
 * a null or empty videoName, and getRankingDay sends nulls as they are. isJoinedActive reads
 * UserSession.userId each time it is called rather than storing it. One lazily built instance on
 * NetClient.mainService is shared through instance.
 */
package com.galvinor.repository

import com.skydoves.sandwich.ApiResponse
import com.alleza.api.UserSession
import com.alleza.bean.BaseListModle
import com.alleza.bean.BaseModle
import com.alleza.bean.XsOSSParamEntity
import com.galvinor.bean.ActiveEntity
import com.galvinor.bean.BannerEntity
import com.galvinor.bean.DicFavourEntity
import com.galvinor.bean.InteractMessageEntity
import com.galvinor.bean.RankingDayEntity
import com.galvinor.bean.SysMessageEntity
import com.galvinor.bean.UnReadCountEntity
import com.galvinor.bean.VersionEntity
import com.galvinor.bean.VideoEntity
import com.galvinor.net.NetClient
import com.galvinor.net.XsServerApi

/**
 * 系统领域仓库 — 围绕 [VersionEntity] / [BannerEntity] / [InteractMessageEntity] /
 * [RankingDayEntity] / [ActiveEntity] / [VideoEntity]
 *
 * service 通过构造函数注入，接口返回 `ApiResponse<BaseModle<T>>`。
 */
class XsSysRepository(private val api: XsServerApi) {

    /* ──────────── 版本 ──────────── */

    /** 检查 App 版本 */
    suspend fun getVersion(): ApiResponse<BaseModle<VersionEntity>> =
        api.getAppVersion()

    /* ──────────── Banner ──────────── */

    /** 查询普通 Banner 列表 */
    suspend fun getBanners(local: Int): ApiResponse<BaseModle<ArrayList<BannerEntity>>> =
        api.queryNormalBannerList(
            hashMapOf("local" to local)
        )

    /* ──────────── 互动消息 ──────────── */

    /** 分页查询互动消息列表 */
    suspend fun getInteractMessages(
        current: Int
    ): ApiResponse<BaseModle<BaseListModle<InteractMessageEntity>>> =
        api.getInteractionList(
            hashMapOf("current" to current, "size" to 10)
        )

    /* ──────────── 字典 ──────────── */

    /** 查询字典子项 */
    suspend fun getDicFavours(
        dicCode: String = "video_type"
    ): ApiResponse<BaseModle<ArrayList<DicFavourEntity>>> =
        api.queryDicChildren(
            hashMapOf("dicCode" to dicCode)
        )

    /* ──────────── OSS ──────────── */

    /** 获取 OSS 参数 */
    suspend fun getOssParams(): ApiResponse<BaseModle<XsOSSParamEntity>> =
        api.getOssParam()

    /* ──────────── 系统消息 ──────────── */

    /** 分页查询系统消息列表 */
    suspend fun getSysMessages(
        current: Int
    ): ApiResponse<BaseModle<BaseListModle<SysMessageEntity>>> =
        api.getSysMessageList(
            hashMapOf("current" to current, "size" to 10)
        )

    /** 获取未读消息数量 */
    suspend fun getUnReadCount(): ApiResponse<BaseModle<UnReadCountEntity>> =
        api.getUnReadCount()

    /* ──────────── 点赞 ──────────── */

    /** 点赞 */
    suspend fun likeContent(
        type: Int,
        id: Long = 0L
    ): ApiResponse<BaseModle<Boolean>> =
        api.likeContent(
            hashMapOf("id" to id, "type" to type)
        )

    /* ──────────── 活动 ──────────── */

    /** 查询活动列表 */
    suspend fun getActives(): ApiResponse<BaseModle<ArrayList<ActiveEntity>>> =
        api.getActiveList(
            hashMapOf("占位" to "占位")
        )
    /** 分页搜索活动；为 null 的关键字与时间不上传，status 始终上传 */
    suspend fun getActiveList(
        current: Int,
        keyWord: String? = null,
        startTime: String? = null,
        endTime: String? = null,
        status: Int? = null
    ): ApiResponse<BaseModle<BaseListModle<ActiveEntity>>> =
        api.searchActiveList(
            hashMapOf<String, Any?>(
                "current" to current,
                "size" to 10
            ).apply {
                // Only null is skipped here, so an empty keyWord is still sent as an empty value,
                // unlike videoName in getActiveVideos.
                if (keyWord != null) put("keyWord", keyWord)
                // Each time bound is checked on its own, so a start can be sent without an end;
                // the strings go through unparsed.
                if (startTime != null) put("startTime", startTime)
                // For example, getActiveList(2, endTime = "x") yields current=2, size=10,
                // endTime="x", status=null.
                if (endTime != null) put("endTime", endTime)
                // Unlike the three filters above, status is put even when it is null, so the map
                // always contains a "status" key.
                put("status", status)
            }
        )


    /** 是否加入活动 */
    suspend fun isJoinedActive(
        activeId: Long
    ): ApiResponse<BaseModle<Boolean>> =
        api.isActiveVideo(
            hashMapOf("activeId" to activeId, "userId" to UserSession.userId)
        )

    /** 分页查询活动视频列表 */
    suspend fun getActiveVideos(
        activeId: Long,
        current: Int,
        videoName: String? = null
    ): ApiResponse<BaseModle<BaseListModle<VideoEntity>>> =
        api.getAllActiveVideos(
            hashMapOf<String, Any>("activeId" to activeId, "current" to current, "size" to 10).apply {
                // isNullOrEmpty skips both null and "". The smart cast then lets videoName enter
                // the non-null Map<String, Any>, since activeId and current are always present.
                if (!videoName.isNullOrEmpty()) put("videoName", videoName)
            }
        )

    /* ──────────── 排行榜 ──────────── */

    /** 查询日排行数据 */
    suspend fun getRankingDay(
        activeId: Long?,
        userId: Long,
        videoId: Long?
    ): ApiResponse<BaseModle<RankingDayEntity>> =
        api.getRankingDay(
            hashMapOf<String, Any?>("activeId" to activeId, "userId" to userId, "videoId" to videoId)
        )

    /* ──────────── 单例 ──────────── */

    companion object {
        // This is the default synchronized lazy, so the first read of instance builds the
        // repository exactly once, even when several threads read it at the same time.
        private val lazyHolder = lazy {
            // It is bound to NetClient.mainService, the same service that BannerRepository and
            // PlayletRepository use.
            XsSysRepository(NetClient.mainService)
        }

        // Every read after the first returns the same object, so it and its api are shared by all
        // callers.
        val instance: XsSysRepository
            get() = lazyHolder.value
    }
}
