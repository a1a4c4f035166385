/*
 * Names six list kinds, from RECOMMEND at ordinal 0 to SEARCH_VIDEO at ordinal 5.
 */
package com.galvinor.bean.enum_

enum class VideoListTypeEnum { RECOMMEND, FOLLOW_VIDEO, CHOICE_VIDEO, ALONE_VIDEO, HOMEPAGE_VIDEO, SEARCH_VIDEO }
