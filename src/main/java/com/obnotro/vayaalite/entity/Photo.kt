package com.obnotro.vayaalite.entity

class Photo {
    var id: String = ""
    var url: String = ""
}

/** A page of the user's photos. */
class PhotoList {
    /**
     * The page held; photo_list has that page's photos.
     */
    var page: Int = 0
    var photo_list: MutableList<Photo> = ArrayList()
}
