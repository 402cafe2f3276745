package com.obnotro.vayaalite.entity

/** A gift (gtype 1) or text message pushed during a video chat. */
class VideoChat {
    var from_uid: String = ""
    var from_name: String = ""
    var to_uid: String = ""
    /**
     * 1 means a gift with gid and gicon; other values carry message.
     */
    var gtype: Int = 0
    var gid: String = ""
    var gicon: String = ""
    var message: String = ""
    var c_time: Long = 0
}
