package unnamed

import android.app.Application

/**
 * Process-wide state: the application, the pinned timer and the caches the main screen empties on
 * creation.
 */
object SyncSettings {
    lateinit var application: Application

    @JvmField
    var pinnedTimerId: Long = 0L

    @JvmField
    val cachedItems = HashMap<Any, Any>()

    @JvmField
    val cachedKeys = HashSet<Any>()

    @JvmStatic
    fun setPinnedTimer(timerId: Long) {
        pinnedTimerId = timerId
    }
}
