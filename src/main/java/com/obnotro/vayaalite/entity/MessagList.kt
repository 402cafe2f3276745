package com.obnotro.vayaalite.entity

/** One conversation of the chat list; aid is the other user. */
class MessagList(
    var unread: Int = 0,
    var c_time: Long = 0,
    var msg: String = "",
    var message_type: Int = 0,
    var aid: String = "",
    var name: String = "",
    var head: String = "",
    var message_id: String = "",
    var status: Int = 0
)
