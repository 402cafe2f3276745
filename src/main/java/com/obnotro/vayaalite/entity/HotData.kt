package com.obnotro.vayaalite.entity

/** A region tab of the hot list. */
class HotData(var name: String = "", var isSelect: Boolean = false)
