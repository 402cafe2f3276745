package com.obnotro.vayaalite.entity

class Wallet {
    /**
     * The coin balance, kept as a string like Coins.coins.
     */
    var coins: String = ""
}
