package com.obnotro.vayaalite.entity

import rxhttp.wrapper.param.RxHttp

/** A failed request: the server's code and msg, or -1 and the exception's message. */
class ErrorInfo(var errorCode: Int = 0, var errorMsg: String = "") {
    /**
     * Any other throwable gives -1; a null message becomes empty.
     */
    constructor(e: Throwable) : this((e as? RxHttp.ResponseException)?.code ?: -1, e.message ?: "")
}
