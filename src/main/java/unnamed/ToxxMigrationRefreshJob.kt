/*
 * Gets the refresh function held by tryToRefreshUserProperty and calls it.
 */
package unnamed

import com.dornenex.toxx.Toxx

class ToxxMigrationRefreshJob(
    private val toxx: Toxx
) {
    suspend fun run() {
        toxx.tryToRefreshUserProperty.get().invoke()
    }
}
