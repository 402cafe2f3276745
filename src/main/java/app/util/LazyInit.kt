package app.util

/** A property delegate computed on first read. */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(initializer)
