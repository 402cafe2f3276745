/*
 * Each field defaults to zero or empty, except banner, country and video_info, which start null.
 */
package com.obnotro.vayaalite.entity

/** A user as the server sends it (login answer and profiles). */
class UserInfo {
    var uid: String = ""
    var token: String = ""
    var rid: String = ""
    var name: String = ""
    var head: String = ""
    var banner: List<String>? = null
    var gender: Int = 0
    var age: Int = 0
    var country: String? = null
    var desc: String = ""
    var status: Int = 0
    var coin_price: Int = 0
    var video_info: VideoInfo? = null
    var fans_nums: Int = 0
    var isFollow: Int = 0
    /**
     * A Float, so RatingsAdapter prints 4 stars as ★ 4.0.
     */
    var stars: Float = 0F
    var praise: Int = 0
    var hidden_online: Int = 0

    /**
     * Both preview and video start null.
     */
    class VideoInfo {
        var preview: String? = null
        var video: String? = null
    }
}
