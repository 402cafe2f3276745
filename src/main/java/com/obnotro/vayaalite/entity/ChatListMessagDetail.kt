package com.obnotro.vayaalite.entity

/** The whole answer of a chat-list page. */
class ChatListMessagDetail {
    var code: Int = 0
    var msg: String = ""
    /**
     * Starts as an empty Data with page 0 and no conversations.
     */
    var data: Data = Data()

    class Data {
        var page: Int = 0
        var list: MutableList<MessagList> = ArrayList()
    }
}
