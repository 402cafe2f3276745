package com.obnotro.vayaalite.entity

/** Gifts a user has received. */
class GiftData {
    /**
     * Each entry's num holds how many of that gift came.
     */
    var list: MutableList<Gift> = ArrayList()
}
