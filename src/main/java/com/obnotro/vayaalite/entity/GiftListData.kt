package com.obnotro.vayaalite.entity

/** Gifts that can be sent. */
class GiftListData {
    /**
     * The gifts offered for sending; empty until filled.
     */
    var list: MutableList<Gift> = ArrayList()
}
