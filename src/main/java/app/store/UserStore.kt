/*
 * Keeps the logged-in user in a private SharedPreferences file, "user_store", as one JSON string
 * under "user_info". The single instance is reached through getInstance. Each access reads the
 * preferences again through the app context, and no copy of the user is held in memory.
 */
package app.store

import android.content.Context
import android.content.SharedPreferences
import com.obnotro.vayaalite.App
import com.obnotro.vayaalite.entity.UserInfo
import core.json.GsonProvider

/** The logged-in user, kept in SharedPreferences as JSON. */
class UserStore private constructor() {

    companion object {
        private val instance = UserStore()

        fun getInstance() = instance
    }

    private val prefs: SharedPreferences
        get() = App.getAppContext().getSharedPreferences("user_store", Context.MODE_PRIVATE)

    fun getUserInfo(): UserInfo? =
        prefs.getString("user_info", null)?.let { GsonProvider.get().fromJson(it, UserInfo::class.java) }

    fun saveUserInfo(userInfo: UserInfo?) {
        // A null user stores a null string, which SharedPreferences treats as removing the key, so
        // getUserInfo returns null afterwards.
        prefs.edit().putString("user_info", userInfo?.let { GsonProvider.get().toJson(it) }).apply()
    }

    /** An editor whose clear() takes effect at once. */
    fun edit(): SharedPreferences.Editor {
        val editor = prefs.edit()
        return object : SharedPreferences.Editor by editor {
            override fun clear(): SharedPreferences.Editor {
                // Only clear is applied at once; other changes on the returned editor still need
                // their own apply or commit.
                editor.clear().apply()
                return editor
            }
        }
    }
}
