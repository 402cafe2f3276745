package com.obnotro.vayaalite.entity

/** A page of users (hot list, fans). */
class FansData {
    /**
     * The page this list belongs to; 0 when unset.
     */
    var page: Int = 0
    var list: MutableList<UserInfo> = ArrayList()
}
