/*
 * One socket message: msg_id, cmd_id and its content string.
 */
package com.obnotro.vayaalite.entity

class SocketMessage {
    var msg_id: String = ""
    var cmd_id: Int = 0
    var content: String = ""
}
