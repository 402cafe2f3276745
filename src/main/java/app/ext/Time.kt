package app.ext

/** The current time in seconds, the unit of the server's c_time. */
fun currentSeconds(): Long = System.currentTimeMillis() / 1000
