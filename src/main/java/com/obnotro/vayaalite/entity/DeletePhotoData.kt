package com.obnotro.vayaalite.entity

/** The whole answer of a photo delete: the photos left. */
class DeletePhotoData {
    var code: Int = 0
    var msg: String = ""
    /**
     * The photos left after the delete, with their page.
     */
    var data: PhotoList = PhotoList()
}
