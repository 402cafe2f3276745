/*
 * A coin product: product id, dollar price and coin amount, all strings.
 */
package com.obnotro.vayaalite.entity

class Coins {
    var pid: String = ""
    var dollars: String = ""
    var coins: String = ""
}
