/*
 * One official message. ChatAdapter shows c_time as a timestamp when type is 0, and otherwise
 * shows the text in context.
 */
package com.obnotro.vayaalite.entity

class MessagDetail {
    var type: Int = 0
    var c_time: Long = 0
    var context: String = ""
    var unread: Int = 0
    var from_uid: String = ""
    var from_name: String = ""
    var from_head: String = ""
    var to_uid: String = ""
    var to_name: String = ""
    var to_head: String = ""
    var message_type: Int = 0
    var message_id: String = ""
    var status: Int = 0
}
