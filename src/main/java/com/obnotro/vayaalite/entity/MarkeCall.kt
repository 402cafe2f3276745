package com.obnotro.vayaalite.entity

import java.io.Serializable

/** A call between two users, handed between the call screens. */
class MarkeCall : Serializable {
    /**
     * Serializable so it travels in the "marke_call" Intent extra.
     */
    var aid: String = ""
    var uid: String = ""
    var name: String = ""
    var head: String = ""
    var price: Int = 0
    var phone_id: String = ""
    var is_follow: Int = 0
}
