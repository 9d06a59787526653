package unnamed

import timber.log.Timber

/**
 * Logs an error that the app recovers from.
 */
object ErrorLogger {
    @JvmStatic
    fun log(e: Throwable) {
        Timber.e(e)
    }
}
