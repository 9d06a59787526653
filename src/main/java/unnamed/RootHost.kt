package unnamed

import android.view.ViewGroup

/**
 * The main screen as host of the tab screens: its root and the height the bottom nav bar takes.
 */
interface RootHost {
    val navBarHeight: Int

    fun getRootContainer(): ViewGroup
}
