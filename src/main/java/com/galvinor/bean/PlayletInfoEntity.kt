package com.galvinor.bean

/** A page of dramas. */
class PlayletInfoEntity(val records: List<PlayletEntity> = emptyList(), val total: Int = 0)
