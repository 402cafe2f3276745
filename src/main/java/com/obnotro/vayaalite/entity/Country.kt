package com.obnotro.vayaalite.entity

import android.content.Context
import java.util.Locale

/** A country by ISO code, with its English name and dial code. */
class Country(var code: String = "", var name: String = "", var dialCode: String = "") {
    /** The name in the context's language, or the English name when the platform has none. */
    fun getName(context: Context): String =
        Locale("", code).getDisplayCountry(context.resources.configuration.locales[0]).takeIf { it != code } ?: name
}
