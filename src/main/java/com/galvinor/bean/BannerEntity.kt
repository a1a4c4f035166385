/*
 * Holds an id, image and url, each defaulting to zero or null.
 */
package com.galvinor.bean

class BannerEntity(val id: Long = 0, val img: String? = null, val url: String? = null)
