package com.obnotro.vayaalite.entity

/** The answer of /sio/message/pull: newest ids and the messages after them, per type. */
class SocketPolling {
    /**
     * Newest ids per type: direct, room and platform messages.
     */
    var msg_id: String = ""
    var room_msg_id: String = ""
    var platform_msg_id: String = ""
    var msg_list: List<SocketMessage> = ArrayList()
    var room_msg_list: List<SocketMessage> = ArrayList()
    var platform_msg_list: List<SocketMessage> = ArrayList()
}
