package com.obnotro.vayaalite.views.activity

import android.widget.EditText

/** The field's text as a String. */
val EditText.textEx: String
    get() = text.toString()
