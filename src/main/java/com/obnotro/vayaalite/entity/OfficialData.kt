package com.obnotro.vayaalite.entity

/** A page of official messages. */
class OfficialData {
    /**
     * Each message with type 0 shows as a time row.
     */
    var page: Int = 0
    var list: MutableList<MessagDetail> = ArrayList()
}
