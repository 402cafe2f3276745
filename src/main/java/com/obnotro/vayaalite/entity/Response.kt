/*
 * A bare server answer: a result code and message, with no data.
 */
package com.obnotro.vayaalite.entity

class Response {
    var code: Int = 0
    var msg: String = ""
}
