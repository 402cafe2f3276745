package app.shared.core.utils

import app.main.common.utils.CountryUtils
import com.obnotro.vayaalite.entity.Country

/**
 * When several countries share a code, the first one in CountryUtils' list wins.
 */
object CountryHelper {
    /** The country with this ISO code (any case), or null. */
    @JvmStatic
    fun findCountry(code: String?): Country? =
        CountryUtils.getCountryList().firstOrNull { it.code.equals(code, true) }
}
