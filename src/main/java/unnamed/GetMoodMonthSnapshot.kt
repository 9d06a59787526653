package unnamed

import java.time.YearMonth
import java.time.ZoneId
import kotlin.coroutines.CoroutineContext

/**
 * The stored moods of one month (from its first day to the next month's first day, in the
 * device's zone).
 */
class GetMoodMonthSnapshot(
    coroutineContext: CoroutineContext,
    private val repo: LocalSource
) : UseCase<YearMonth, List<MoodEntity>>(coroutineContext) {
    override suspend fun create(params: YearMonth): List<MoodEntity> {
        val zone = ZoneId.systemDefault()
        return repo.getMoodsSnapshot(
            params.atDay(1).atStartOfDay(zone).toInstant(),
            params.plusMonths(1).atDay(1).atStartOfDay(zone).toInstant()
        )
    }
}
