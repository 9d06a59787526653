package unnamed

import java.time.Instant
import kotlinx.coroutines.flow.Flow

/** The mood repository (MoodRepoImpl, which called it MoodRepository); InvalidateCache and GoProInvalidateCache clear it. */
interface LocalSource {
    suspend fun invalidateCache()

    suspend fun addOrUpdateMood(mood: MoodEntity)

    suspend fun deleteMood(id: Long)

    suspend fun getMood(id: Long): MoodEntity?

    fun getMoods(): Flow<List<MoodEntity>>

    /** The moods from [from] up to, not including, [toExclusive]. */
    suspend fun getMoodsSnapshot(from: Instant, toExclusive: Instant): List<MoodEntity>

    fun getMoodImageSource(query: QueryParams, categoryId: Long): PagedEntity<MoodImage>

    fun getMoodImageCategorySource(query: QueryParams): PagedEntity<MoodImageCategory>

    /** Deletes every stored mood. */
    suspend fun clearCache()
}
