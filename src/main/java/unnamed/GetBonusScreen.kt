/*
 * Returns the bonus screen, serving a repository cache that lasts for one calendar day. The time
 * of the last network fetch is kept in SharedPreferences. refresh clears the cache so the next
 * call fetches again.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.coroutines.CoroutineContext

class GetBonusScreen(
    coroutineContext: CoroutineContext,
    private val repo: BonusRepository,
    private val sharedPreferences: SharedPreferences
) : UseCase<Unit, DataResult<BonusScreen>>(coroutineContext) {
    override suspend fun create(params: Unit): DataResult<BonusScreen> {
        return getBonusScreen()
    }

    suspend fun refresh() {
        repo.clearBonusScreen()
    }

    suspend fun getBonusScreen(): DataResult<BonusScreen> {
        // If no time is stored, 0L gives the epoch date. That never equals today, so the first
        // call always clears the cache.
        val lastDate = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(
                sharedPreferences.getLong(
                    "last_daily_bonus_request_time", 0L
                )
            ), ZoneId.systemDefault()
        ).toLocalDate()
        // Dates are compared in the system time zone. A fetch at 23:50 therefore goes stale ten
        // minutes later.
        if (lastDate != LocalDate.now()) {
            repo.clearBonusScreen()
        }

        val bonusScreen = repo.getCachedBonusScreen()

        if (bonusScreen != null) {
            return DataResult.Success(bonusScreen)
        } else {
            val result = repo.getBonusScreenAndCacheResult()

            // The timestamp is written only on the fetch path, and it is written whether the
            // result succeeded or failed.
            sharedPreferences.edit {
                putLong("last_daily_bonus_request_time", System.currentTimeMillis())
            }

            return result
        }
    }
}
