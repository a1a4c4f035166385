/*
 * Declares the app's server endpoints for Retrofit; NetClient turns the interface into one shared
 * service. Every call is a suspend POST, most with a parameter map as body. Every result comes
 * wrapped in a sandwich ApiResponse, so network and HTTP failures arrive as values instead of
 * exceptions. Paged lists come inside BaseListModle, while some short lists arrive whole as an
 * ArrayList.
 */
package com.galvinor.net

import com.alleza.bean.BaseListModle
import com.alleza.bean.BaseModle
import com.alleza.bean.XsOSSParamEntity
import com.galvinor.bean.ActiveEntity
import com.galvinor.bean.BannerEntity
import com.galvinor.bean.CommentEntity
import com.galvinor.bean.DicFavourEntity
import com.galvinor.bean.InteractMessageEntity
import com.galvinor.bean.OrderDetailEntity
import com.galvinor.bean.PayOrderEntity
import com.galvinor.bean.PayProductEntity
import com.galvinor.bean.PlayletEntity
import com.galvinor.bean.PlayletInfoEntity
import com.galvinor.bean.RankingDayEntity
import com.galvinor.bean.SysMessageEntity
import com.galvinor.bean.UnReadCountEntity
import com.galvinor.bean.VersionEntity
import com.galvinor.bean.RecommendVideoEntity
import com.galvinor.bean.VideoEntity
import com.skydoves.sandwich.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Without JvmSuppressWildcards, Kotlin would expose the value type as a wildcard in the Java
 * signature Retrofit reads; suppressing it gives Map<String, Object>, and values may be null.
 */
typealias Params = Map<String, @JvmSuppressWildcards Any?>

/** The app's video, contest, drama, message and system endpoints. */
interface XsServerApi {
    // ---- videos and comments ----
    @POST("video/queryHomePage")
    suspend fun queryHomePage(@Body body: Params): ApiResponse<BaseModle<BaseListModle<VideoEntity>>>

    // Like queryHomePage, answers with one page wrapped in BaseListModle.
    @POST("video/queryPageVideo")
    suspend fun queryPageVideo(@Body body: Params): ApiResponse<BaseModle<BaseListModle<VideoEntity>>>

    @POST("video/searchVideoByCode")
    suspend fun searchVideoByCode(@Body body: Params): ApiResponse<BaseModle<BaseListModle<VideoEntity>>>

    // A single VideoEntity, not a page.
    @POST("video/getVideoById")
    suspend fun getVideoById(@Body body: Params): ApiResponse<BaseModle<VideoEntity>>

    // Actions like this one answer only with a Boolean inside BaseModle.
    @POST("video/addPraised")
    suspend fun addPraised(@Body body: Params): ApiResponse<BaseModle<Boolean>>

    @POST("video/addShared")
    suspend fun addShared(@Body body: Params): ApiResponse<BaseModle<Boolean>>

    // Answers with the created CommentEntity rather than a flag.
    @POST("video/postComment")
    suspend fun postComment(@Body body: Params): ApiResponse<BaseModle<CommentEntity>>

    @POST("video/queryPageComments")
    suspend fun queryPageComments(@Body body: Params): ApiResponse<BaseModle<BaseListModle<CommentEntity>>>

    @POST("video/getUserData")
    suspend fun getUserData(@Body body: Params): ApiResponse<BaseModle<Boolean>>

    @POST("video/updateVideo")
    suspend fun updateVideo(@Body body: Params): ApiResponse<BaseModle<Boolean>>

    // Answers with the stored VideoEntity.
    @POST("video/uploadVideo")
    suspend fun uploadVideo(@Body body: Params): ApiResponse<BaseModle<VideoEntity>>

    @POST("video/playVideo")
    suspend fun playVideo(@Body body: Params): ApiResponse<BaseModle<Boolean>>

    @POST("video/reportObject")
    suspend fun reportObject(@Body body: Params): ApiResponse<BaseModle<Boolean>>

    // ---- system, messages, contests ----
    @POST("sys/getAppVersion")
    suspend fun getAppVersion(): ApiResponse<BaseModle<VersionEntity>>

    // Not paged: the whole list arrives as an ArrayList.
    @POST("sys/queryNormalBannerList")
    suspend fun queryNormalBannerList(@Body body: Params): ApiResponse<BaseModle<ArrayList<BannerEntity>>>

    @POST("sys/queryDicChildren")
    suspend fun queryDicChildren(@Body body: Params): ApiResponse<BaseModle<ArrayList<DicFavourEntity>>>

    // Like getAppVersion and getUnReadCount, it takes no body, so Retrofit posts an empty request
    // body.
    @POST("sys/getOssParam")
    suspend fun getOssParam(): ApiResponse<BaseModle<XsOSSParamEntity>>

    @POST("sys/getInteractionList")
    suspend fun getInteractionList(@Body body: Params): ApiResponse<BaseModle<BaseListModle<InteractMessageEntity>>>

    @POST("sys/getSysMessageList")
    suspend fun getSysMessageList(@Body body: Params): ApiResponse<BaseModle<BaseListModle<SysMessageEntity>>>

    @POST("sys/getUnReadCount")
    suspend fun getUnReadCount(): ApiResponse<BaseModle<UnReadCountEntity>>

    @POST("sys/likeContent")
    suspend fun likeContent(@Body body: Params): ApiResponse<BaseModle<Boolean>>

    // The whole contest list as an ArrayList, while searchActiveList below returns pages.
    @POST("active/getActiveList")
    suspend fun getActiveList(@Body body: Params): ApiResponse<BaseModle<ArrayList<ActiveEntity>>>

    @POST("active/searchActiveList")
    suspend fun searchActiveList(@Body body: Params): ApiResponse<BaseModle<BaseListModle<ActiveEntity>>>

    @POST("active/isActiveVideo")
    suspend fun isActiveVideo(@Body body: Params): ApiResponse<BaseModle<Boolean>>

    @POST("active/getAllActiveVideos")
    suspend fun getAllActiveVideos(@Body body: Params): ApiResponse<BaseModle<BaseListModle<VideoEntity>>>

    // One RankingDayEntity rather than a list.
    @POST("active/getRankingDay")
    suspend fun getRankingDay(@Body body: Params): ApiResponse<BaseModle<RankingDayEntity>>

    // ---- dramas ----
    @POST("short/getShortDetail")
    suspend fun getShortDetail(@Body body: Params): ApiResponse<BaseModle<PlayletEntity>>

    // The drama lists come in PlayletInfoEntity rather than BaseListModle, unlike the video lists.
    @POST("short/getShortList")
    suspend fun getShortList(@Body body: Params): ApiResponse<BaseModle<PlayletInfoEntity>>

    @POST("short/searchShort")
    suspend fun searchShort(@Body body: Params): ApiResponse<BaseModle<PlayletInfoEntity>>

    @POST("short/getShortPeople")
    suspend fun getShortPeople(@Body body: Params): ApiResponse<BaseModle<PlayletInfoEntity>>

    @POST("short/getShortHistory")
    suspend fun getShortHistory(@Body body: Params): ApiResponse<BaseModle<PlayletInfoEntity>>

    @POST("short/collectShort")
    suspend fun collectShort(@Body body: Params): ApiResponse<BaseModle<Boolean>>

    @POST("short/updateShortPosition")
    suspend fun updateShortPosition(@Body body: Params): ApiResponse<BaseModle<Boolean>>

    /** Orders an episode or the whole drama; true once paid. */
    @POST("short/buyShort")
    suspend fun buyShort(@Body body: Params): ApiResponse<BaseModle<Boolean>>

    // ---- ad attribution (AdRepository) ----
    /** A plain JSON object, not a BaseModle: {"ip": the caller's address}. */
    @POST("ad/fetchStatus")
    suspend fun fetchStatus(): ApiResponse<Any>

    // Reached through AdRepository with cvType and oaid in the body.
    @POST("ad/uploadBehavior")
    suspend fun uploadBehavior(@Body body: Params): ApiResponse<BaseModle<Boolean>>

    // AdRepository sends dataType and oaid here.
    @POST("ad/uploadOrder")
    suspend fun uploadOrder(@Body body: Params): ApiResponse<BaseModle<Boolean>>

    // ---- wallet ----
    @POST("pay/queryProducts")
    suspend fun queryProducts(@Body body: Params): ApiResponse<BaseModle<ArrayList<PayProductEntity>>>

    // Answers with the new PayOrderEntity.
    @POST("pay/createOrder")
    suspend fun createOrder(@Body body: Params): ApiResponse<BaseModle<PayOrderEntity>>

    // Orders come back as a full ArrayList, not a page.
    @POST("pay/queryOrders")
    suspend fun queryOrders(@Body body: Params): ApiResponse<BaseModle<ArrayList<OrderDetailEntity>>>
}
