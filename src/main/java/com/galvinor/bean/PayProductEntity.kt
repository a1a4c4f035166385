/*
 * Holds a Long xsCostNum, a string price and a mutable isChecked flag.
 */
package com.galvinor.bean

class PayProductEntity(val xsCostNum: Long = 0, val price: String? = null, var isChecked: Boolean = false)
