package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData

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

    /** The user screen's diary count and word count. */
    @JvmField
    val userData = MutableLiveData<Pair<Int, Long>>()

    @JvmStatic
    fun setPinnedTimer(timerId: Long) {
        pinnedTimerId = timerId
    }
}
