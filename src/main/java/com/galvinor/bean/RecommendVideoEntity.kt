/*
 * Holds one video's ids, images, author name, original flag, hot count, activity name,
 * expected-ranking text and creation time.
 */
package com.galvinor.bean

class RecommendVideoEntity(
    val id: Long = 0,
    val img: String? = null,
    val photoImg: String? = null,
    val createBy: Long = 0,
    val createByName: String? = null,
    val isOriginal: Boolean = false,
    val hotNum: Long = 0,
    val activeName: String? = null,
    val expectRanking: String? = null,
    val createTime: Long = 0,
)
