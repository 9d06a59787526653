package unnamed

import dagger.Lazy

/**
 * A catalogue item's lock state as the server lists it (isUnlock == 0). A HijackedRequest (no build
 * supplies one) does not change it.
 */
fun lockStateOf(requestHijacker: Lazy<HijackedRequest>, locked: Boolean): Boolean = locked
