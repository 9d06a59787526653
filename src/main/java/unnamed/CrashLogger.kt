package unnamed

import timber.log.Timber

/** Logs caught errors. */
object CrashLogger {
    fun error(e: Throwable) {
        Timber.e(e)
    }
}
