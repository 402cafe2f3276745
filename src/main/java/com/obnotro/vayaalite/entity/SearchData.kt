/*
 * One search result. rid starts null, unlike the other fields.
 */
package com.obnotro.vayaalite.entity

class SearchData {
    var uid: String = ""
    var rid: String? = null
    var name: String = ""
    var head: String = ""
}
