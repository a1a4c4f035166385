/*
 * Holds an id, a type, a Long xsAmount, and amount and time as strings.
 */
package com.galvinor.bean

class OrderDetailEntity(
    val id: Long = 0,
    val type: Int = 0,
    val xsAmount: Long = 0,
    val amount: String? = null,
    val createTime: String? = null,
)
