package com.obnotro.vayaalite.entity

import com.google.gson.annotations.SerializedName

class Gift {
    var gid: String = ""
    /**
     * Gson fills this from either the gicon or the icon key.
     */
    @SerializedName(value = "gicon", alternate = ["icon"])
    var gicon: String = ""
    /** How many of this gift the user received (/user/gift/list). */
    var num: Int = 0
}
