/*
 * Parses the bundled country list on the first call and returns that same list afterwards; lazy's
 * default locking means concurrent first callers parse it only once.
 */
package app.main.common.utils

import com.google.gson.reflect.TypeToken
import com.obnotro.vayaalite.App
import com.obnotro.vayaalite.entity.Country
import core.json.GsonProvider

/** The countries of assets/countries.json, read once. */
object CountryUtils {
    private val countries: List<Country> by lazy {
        App.getAppContext().assets.open("countries.json").reader().use {
            GsonProvider.get().fromJson<List<Country>>(it, object : TypeToken<List<Country>>() {}.type)
        }
    }

    @JvmStatic
    fun getCountryList(): List<Country> = countries
}
