/*
 * Holds two images, a name and a Long bonus, all defaulted.
 */
package com.galvinor.bean

class BonusEntity(
    val backImg: String? = null,
    val awardsImg: String? = null,
    val awardsName: String? = null,
    val bonus: Long = 0,
)
