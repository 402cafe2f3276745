package com.obnotro.vayaalite.entity

/** One ranking list (a type and segment). */
class RankData {
    /**
     * Entries in the order sent; each carries its own rank.
     */
    var list: MutableList<LeaderBoardOtherBean> = ArrayList()
}
