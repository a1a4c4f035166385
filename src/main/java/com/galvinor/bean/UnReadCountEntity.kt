/*
 * Holds three unread counts (system, interaction and fans), each zero by default.
 */
package com.galvinor.bean

class UnReadCountEntity(val sysNum: Int = 0, val interactNum: Int = 0, val fansNum: Int = 0)
