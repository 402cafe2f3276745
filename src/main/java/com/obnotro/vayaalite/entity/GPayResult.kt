package com.obnotro.vayaalite.entity

/** A Play purchase as sent to /pay/google/verify. */
class GPayResult(
    var orderId: String = "",
    var productId: String = "",
    var purchaseTime: Long = 0,
    var purchaseState: Int = 0,
    var purchaseToken: String = "",
    var acknowledged: Boolean = false
)
