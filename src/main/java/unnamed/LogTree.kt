package unnamed

import android.content.Context
import android.util.Log
import timber.log.Timber

/**
 * Timber tree planted once analytics are on: writes warnings and errors to the log.
 */
class LogTree(context: Context) : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "Toxx", message)
    }
}
