/*
 * Stores the first-install time under the install_date2 key once, skipping the work if the key
 * exists and otherwise fetching the time from the repository.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext

class UpdateInstallTime(
    coroutineContext: CoroutineContext,
    private val repo: TokenRepository,
    private val sharedPreferences: SharedPreferences
) : UseCase<Unit, Unit>(coroutineContext) {

    override suspend fun create(params: Unit) {
        // Any exception is only printed, so the key stays absent and a later run tries again.
        try {
            if (sharedPreferences.contains("install_date2")) {
                return
            }

            // Called before the time request; its result is not used.
            repo.loadUserName()
            val time = repo.requestFirstInstallTime()
            PreferenceUtils.putLong(
                sharedPreferences,
                "install_date2",
                time
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
