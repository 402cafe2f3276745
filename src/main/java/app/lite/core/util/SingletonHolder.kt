package app.lite.core.util

/** Lazily creates one instance from the first argument given. */
open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {
    /**
     * Volatile lets the unlocked first read see a fully built instance. Arguments after the first
     * creation are ignored.
     */
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }
}
