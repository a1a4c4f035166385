/*
 * Turns arguments into string-keyed request bodies for video, comment, like, share, playback and
 * report calls, and passes each body to one XsServerApi endpoint, returning its sandwich
 * ApiResponse unchanged. Each suspend method fills fixed keys, adds optional keys only when a
 * guard passes (positive ids, non-empty addresses, request type 3), then makes a single call.
 * Calls share no state beyond the injected api service. The companion lazily creates one instance
 * on first use.
 */
package com.galvinor.repository

import com.skydoves.sandwich.ApiResponse
import com.alleza.bean.BaseListModle
import com.alleza.bean.BaseModle
import com.galvinor.bean.CommentEntity
import com.galvinor.bean.VideoEntity
import com.galvinor.net.NetClient
import com.galvinor.net.XsServerApi

class VideoRepository(
    private val apiService: XsServerApi
) {

    /**
     * The page size is fixed at 10, and currentIndex is sent as given, so the caller decides
     * whether pages count from 0 or 1.
     */
    suspend fun getVideosByLabel(currentIndex: Int, requestType: Int, videoLabel: String)
    : ApiResponse<BaseModle<BaseListModle<VideoEntity>>> {
        val body = hashMapOf<String, Any?>(
            "current" to currentIndex,
            "size" to 10,
            "type" to requestType
        )

        // The label filter only applies to request type 3
        if (requestType == 3) {
            body["video_label"] = videoLabel
        }
        
        return apiService.queryHomePage(body)
    }

    /**
     * rootId is sent under "replyId" and showParentName under "parentNameFlag". "activeType" and
     * "type" are always 1, while deleteComment uses "activeType" 2 on the same endpoint.
     */
    suspend fun postReply(
        content: String, 
        parentId: Long,
        parentName: String,
        showParentName: Boolean, 
        rootId: Long, 
        videoId: Long, 
        activeId: Long, 
        address: String?
    ): ApiResponse<BaseModle<CommentEntity>> {

        // 构建请求体
        val body = hashMapOf<String, Any?>(
            "activeType" to 1,
            "commentaryContent" to content,
            "parentId" to parentId,
            "parentName" to parentName,
            "parentNameFlag" to showParentName,
            "replyId" to rootId,
            "type" to 1,
            "videoId" to videoId,
        )
        
        if (activeId > 0) {
            body["activeId"] = activeId
        }

        // A null or empty address leaves the key out. toString runs only after null has been ruled
        // out, so it yields the address text itself.
        if (address.isNullOrEmpty().not()) {
            body["address"] = address.toString()
        }
        
        return apiService.postComment(body)
    }

    /**
     * The keys differ from the parameter names: the boolean state goes under "activeType" and the
     * activeType parameter under "handleType", which defaults to 1.
     */
    suspend fun updateActiveState(state: Boolean, type: Int, videoId: Long, activeId: Long, activeType: Int = 1): 
        ApiResponse<BaseModle<Boolean>> {
        val body = hashMapOf<String, Any?>(
            "activeType" to state,
            "type" to type,
            "videoId" to videoId,
            "handleType" to activeType
        )
        
        if (activeId > 0) {
            body["activeId"] = activeId
        }
        
        return apiService.addPraised(body)
    }

    suspend fun getVideoDetail(videoId: Long): ApiResponse<BaseModle<VideoEntity>> {
        val body = hashMapOf<String, Any?>("videoId" to videoId)
        return apiService.getVideoById(body)
    }


    suspend fun getUserVideos(currentIndex: Int, type: Int, videoType: Int, userId: Long = 0): ApiResponse<BaseModle<BaseListModle<VideoEntity>>> {
        val body = hashMapOf<String, Any?>(
            "current" to currentIndex,
            "size" to 10,
            "type" to type,
            "userId" to userId,
            "videoType" to videoType
        )
        return apiService.queryPageVideo(body)
    }

    /**
     * The activeType parameter is sent as "channel" and type as "handleType". "activeType" is
     * always true and "type" is always 3. Unlike the other methods, activeId is sent even when it
     * is zero or negative.
     */
    suspend fun sendActiveRecord(activeId: Long, activeType: Int, videoId: Long, type: Int = 1):
            ApiResponse<BaseModle<Boolean>> {
        val body = hashMapOf<String, Any?>(
            "activeId" to activeId,
            "activeType" to true,
            "channel" to activeType,
            "handleType" to type,
            "type" to 3,
            "videoId" to videoId
        )
        return apiService.addShared(body)
    }

    /**
     * This reuses the postComment endpoint. "activeType" 2 and the comment's "id" mark the
     * request, so its effect depends on the server reading those keys.
     */
    suspend fun deleteComment(
        commentId: Long,
        videoId: Long,
        activeId: Long
    ): ApiResponse<BaseModle<CommentEntity>> {
        val body = hashMapOf<String, Any?>(
            "activeType" to 2,
            "id" to commentId,
            "videoId" to videoId
        )
        // A non-positive activeId omits "activeId".
        if (activeId > 0) {
            body["activeId"] = activeId
        }
        // These fixed values and zero ids give the body the same keys postReply sends, apart from
        // "address".
        body["commentaryContent"] = "11"
        body["parentId"] = 0
        body["parentName"] = "11"
        body["parentNameFlag"] = false
        body["type"] = 1
        body["replyId"] = 0
        return apiService.postComment(body)
    }

    /**
     * pageSize defaults to 10. "type" is fixed at 1, matching the type postReply sends.
     */
    suspend fun getCommentReplies(
        page: Int,
        replyId: Long,
        videoId: Long = 0,
        pageSize: Int = 10
    ): ApiResponse<BaseModle<BaseListModle<CommentEntity>>> {
        // videoId is sent only when it is positive.
        val body = hashMapOf<String, Any?>(
            "current" to page,
            "size" to pageSize,
            "replyId" to replyId,
            "type" to 1
        )
        if (videoId > 0) {
            body["videoId"] = videoId
        }
        return apiService.queryPageComments(body)
    }

    /**
     * The position goes under "playTime" and the duration under "time", in whatever unit the
     * caller uses. The call is made to the getUserData endpoint.
     */
    suspend fun reportPlayProgress(
        videoId: Long,
        currentPos: Long,
        totalDuration: Long
    ): ApiResponse<BaseModle<Boolean>> {
        val body = hashMapOf<String, Any?>(
            "videoId" to videoId,
            "playTime" to currentPos,
            "time" to totalDuration
        )
       return apiService.getUserData(body)
    }

    /**
     * The keyword is sent unchanged as "searchCode", even when it is empty, with a fixed page size
     * of 10.
     */
    suspend fun searchVideos(currentPage: Int, keyword: String): ApiResponse<BaseModle<BaseListModle<VideoEntity>>> {
        val body = hashMapOf<String, Any?>(
            "current" to currentPage,
            "size" to 10,
            "searchCode" to keyword,
        )
       return apiService.searchVideoByCode(body)
    }

    /**
     * A downFlag or videoRange of zero or less is left out. For example, updateVideo(5, 2) sends
     * only videoId and type, while updateVideo(5, 2, videoRange = 1) also sends videoRange 1.
     */
    suspend fun updateVideo(videoId: Long, type: Int, downFlag: Int = 0, videoRange: Int = 0): ApiResponse<BaseModle<Boolean>> {
            val body = hashMapOf<String, Any?>(
                "videoId" to videoId, 
                "type" to type
            )
            
            if (downFlag > 0) {
                body["downFlag"] = downFlag
            }
            if (videoRange > 0) {
                body["videoRange"] = videoRange
            }
            
            return apiService.updateVideo(body)
        }

    /**
     * A null video still sends every key, each with a null value, and "isSpecial" becomes 2.
     * "isSpecial" is 1 only when isOpenEffects is true; false or null gives 2.
     */
    suspend fun saveVideoInfo(video: VideoEntity?, activeId: Long): ApiResponse<BaseModle<VideoEntity>> {
            val body = hashMapOf<String, Any?>(
                "downFlag" to video?.downFlag,
                "fileId" to video?.aliFileId,
                "img" to video?.aliImg,
                "isSpecial" to if (video?.isOpenEffects == true) 1 else 2,
                "videoLabel" to video?.videoLabel,
                "videoRange" to video?.videoRange,
                "videoTitle" to video?.videoTitle,
                "videoWidth" to video?.videoWidth,
                "videoHeight" to video?.videoHeight
            )

            if (video?.address.isNullOrEmpty().not()) {
                body["address"] = video?.address.toString()
            }

            // A positive activeId is sent, and the video's own isOriginal goes along
            // with it. Zero or less omits both keys.
            if (activeId > 0) {
                body["activeId"] = activeId
                body["isOriginal"] = video?.isOriginal
            }

            return apiService.uploadVideo(body)
        }

    /**
     * Only the videoId is sent, and it goes to the playVideo endpoint.
     */
    suspend fun setVideoFlag(videoId: Long): ApiResponse<BaseModle<Boolean>> {
        val body = hashMapOf<String, Any?>(
            "videoId" to videoId
        )
        
        return apiService.playVideo(body)
    }

    /**
     * "reportType" is always 7 and "type" is always 2. Only the content text varies.
     */
    suspend fun reportContent(content: String): ApiResponse<BaseModle<Boolean>> {
        val body = hashMapOf<String, Any?>(
            "reportContent" to content,
            "reportType" to 7,
            "type" to 2
        )
        
       return apiService.reportObject(body)
    }

    companion object {
        
        /**
         * Kotlin's default lazy is synchronized, so NetClient.getMainService() runs once, on the
         * first getInstance call. The constructor stays public, so other instances can still be
         * built around a different service.
         */
        private val lazyInstance: Lazy<VideoRepository> = lazy { VideoRepository(NetClient.getMainService()) }

        fun getInstance(): VideoRepository {
            return lazyInstance.value
        }
    }
}
