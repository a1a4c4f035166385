/*
 * Holds a ranking and a hot count, both zero by default.
 */
package com.galvinor.bean

class RankingDayEntity(val ranking: Int = 0, val hotNum: Long = 0)
