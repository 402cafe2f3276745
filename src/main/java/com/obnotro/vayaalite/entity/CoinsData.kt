/*
 * A list of coin products, an empty ArrayList by default.
 */
package com.obnotro.vayaalite.entity

class CoinsData {
    var list: MutableList<Coins> = ArrayList()
}
