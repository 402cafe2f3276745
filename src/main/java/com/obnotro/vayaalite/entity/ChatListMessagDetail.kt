package com.obnotro.vayaalite.entity

class ChatListMessagDetail {
    var data: Data = Data()

    class Data {
        var list: MutableList<MessagList> = ArrayList()
    }
}
