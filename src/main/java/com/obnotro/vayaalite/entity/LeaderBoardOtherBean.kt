/*
 * The fields of one ranking entry under the server's names, each defaulting to zero or empty.
 */
package com.obnotro.vayaalite.entity

/** One ranking entry. */
class LeaderBoardOtherBean {
    var rank: Int = 0
    var aid: String = ""
    var name: String = ""
    var head: String = ""
    var score: Int = 0
}
