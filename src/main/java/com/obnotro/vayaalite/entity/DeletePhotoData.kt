package com.obnotro.vayaalite.entity

/** The whole answer of a photo delete. */
class DeletePhotoData {
    var code: Int = 0
    var msg: String = ""
    var data: Data = Data()

    class Data {
        var photo_list: MutableList<String> = ArrayList()
    }
}
