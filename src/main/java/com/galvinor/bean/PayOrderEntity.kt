package com.galvinor.bean

/** An order made for a top-up: its id and the text the payment SDK is given. */
class PayOrderEntity(val orderId: Long = 0, val orderInfo: String? = null)
