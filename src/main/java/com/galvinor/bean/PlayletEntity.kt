package com.galvinor.bean

class PlayletEntity(
    val id: Long = 0,
    val img: String? = null,
    val photoImg: String? = null,
    val createByName: String? = null,
    val title: String? = null,
    val labelName: String? = null,
    val hotNum: Long = 0,
    val isEnd: Boolean = false,
    val total: Int = 0,
    val detailList: List<PlayletEpisodeEntity> = emptyList(),
)
