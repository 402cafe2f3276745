/*
 * A page of raters. page defaults to 1, the value that addItems treats as a refresh.
 */
package com.obnotro.vayaalite.entity

class RatingData {
    var page: Int = 1
    var list: MutableList<UserInfo> = ArrayList()
}
