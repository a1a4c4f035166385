/*
 * Holds one entry's id, image, status, several names, a hot count, and start and end times, all
 * defaulted.
 */
package com.galvinor.bean

class HomeActiveEntity(
    val id: Long = 0,
    val backImg: String? = null,
    val activeStatus: Int = 0,
    val name: String? = null,
    val rewardName: String? = null,
    val namingName: String? = null,
    val typeName: String? = null,
    val hotNum: Long = 0,
    val startDateTime: Long = 0,
    val endDateTime: Long = 0,
)
