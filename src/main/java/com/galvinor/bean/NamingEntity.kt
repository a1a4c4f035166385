/*
 * Holds an id, a logo image and a company name.
 */
package com.galvinor.bean

class NamingEntity(val id: Long = 0, val logoImg: String? = null, val companyName: String? = null)
