package com.galvinor.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A video of the feed (from the server) and, as a row of xs_video_drafts, a local draft to upload. */
@Entity(tableName = "xs_video_drafts")
class VideoEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var createBy: Long = 0
    var createTime: Long = 0
    var videoTitle: String? = null
    var fileId: String? = null
    var img: String? = null
    var videoLabel: String? = null
    var videoRange: Int = 0
    var downFlag: Int = 0
    var activeId: Long = 0
    var activeName: String? = null
    var videoWidth: Int = 0
    var videoHeight: Int = 0
    var videoLabelValue: String? = null
    var videoStatus: Int = 0
    var isOpenEffects: Boolean = false
    var isActiveAgreement: Boolean = false
    var address: String? = null
    var aliFileId: String? = null
    var aliImg: String? = null
    var isOriginal: Boolean = false

    @Ignore
    var playedNum: Long = 0
    @Ignore
    var videoAuditStatus: Int = 0
    @Ignore
    var hotNum: Long = 0
    /** A contest work's estimated bonus (the works rows show it). */
    @Ignore
    var expectRanking: String? = null

    // The feed's view of the video (author, counts and the viewer's like/collect/follow state).
    @Ignore
    var createByName: String? = null
    @Ignore
    var photoImg: String? = null
    @Ignore
    var praisedNum: Long = 0
    @Ignore
    var collectNum: Long = 0
    @Ignore
    var commentNum: Int = 0
    @Ignore
    var sharedNum: Long = 0
    @Ignore
    var isPraised: Boolean = false
    @Ignore
    var isCollect: Boolean = false
    @Ignore
    var isFollow: Boolean = false
}
