/*
 * Stores the user's mood entries in a persistent database, and serves paged mood images and image
 * categories that are fetched from a network API and cached in a separate ephemeral database. Mood
 * reads run stored rows through moodMapper, and writes map the other way and set the sync flag.
 * The two paged sources pass callbacks to SimpleBoundaryCheck. In each, onRequest works out the
 * next page from the cached row count, fetches and stores that page, and reports whether it came
 * back full, while onNuke empties the matching cache. invalidateCache removes cached categories
 * and every preference key that starts with "boundary_has_more_mood_image".
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dornenex.toxx.data.db.ToxxEphemeralDatabase
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Retrofit

class MoodRepoImpl(
    eternalDatabase: ToxxEternalDatabase,
    private val moodMapper: MoodMapper,
    private val moodImageCategoryMapper: MoodImageCategoryMapper,
    private val moodImageMapper: MoodImageMapper,
    private val ioContext: Context2,
    private val exceptionTransformer: ExceptionTransformer,
    private val retrofit: Retrofit,
    private val ephemeralDatabase: ToxxEphemeralDatabase,
    private val sharedPreferences: SharedPreferences
) : LocalSource {

    /**
     * Only mood entries use this persistent DAO; image data goes through the ephemeral database's
     * DAO.
     */
    private val moodDao = eternalDatabase.dao

    override suspend fun invalidateCache() {
        ephemeralDatabase.moodDao().clearMoodImageCategories()
        sharedPreferences.edit {
            remove("boundary_has_more_mood_image_category")
        }
        sharedPreferences.edit {
            // Keys are matched by prefix, so per-category image flags are reset along with the
            // category flag.
            sharedPreferences.all.keys.forEach {
                if (it.startsWith("boundary_has_more_mood_image")) {
                    remove(it)
                }
            }
        }
    }

    override suspend fun addOrUpdateMood(mood: MoodEntity) {
        // Every stored mood is marked for sync, whichever branch runs.
        mood.applyMapper(moodMapper).copy(requireSync = true).let {
            // An id of 0 means the mood has never been stored, so it is inserted; any other id
            // updates the existing row.
            if (mood.id != 0L) {
                moodDao.updateMood(it)
            } else {
                // remove old mood
                moodDao.getMoodsAt(it.date).forEach {
                    moodDao.deleteMoodById(it.id)
                }
                moodDao.insertMood(it)
            }
        }

    }

    override suspend fun deleteMood(id: Long) {
        moodDao.deleteMoodById(id)
    }

    override suspend fun getMood(id: Long): MoodEntity? {
        // A missing row yields null rather than being mapped.
        return moodDao.getMood(id).let {
            if (it == null) null else it.applyTransform(moodMapper)
        }
    }

    override fun getMoods(): Flow<List<MoodEntity>> {
        return moodDao.observeMoods().map { it.mapList(moodMapper) }
    }

    override suspend fun getMoodsSnapshot(from: Instant, toExclusive: Instant): List<MoodEntity> {
        // Both bounds are converted in the device's current zone, so one instant range can match
        // different stored offsets on different devices.
        val start = OffsetDateTime.ofInstant(from, ZoneId.systemDefault())
        val end = OffsetDateTime.ofInstant(toExclusive, ZoneId.systemDefault())
        return moodDao.getMoodsBetween(start, end).map { it.applyTransform(moodMapper) }
    }

    override fun getMoodImageSource(query: QueryParams, categoryId: Long): PagedEntity<MoodImage> {
        val api = retrofit.create(MoodImageApi::class.java)
        val ephemeralMoodDao = ephemeralDatabase.moodDao()
        return SimpleBoundaryCheck.buildPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = 60,
            resourceKey = "has_more_mood_image",
            onNuke = {
                ephemeralMoodDao.deleteMoodImagesByCategory(categoryId)
            },
            onRequest = {
                // check from local size
                val count = ephemeralMoodDao.countMoodImagesByCategory(categoryId)
                val page = count / 60 + 1
                // request from net
                val moodImages = requestWithRetry {
                    api.getMoodImages(categoryId, page, 60)
                }
                moodImages.forEach { it.categoryId = categoryId }
                ephemeralMoodDao.insertCategoryMoodImages(categoryId, moodImages)
                moodImages.size >= 60
            },
            onError = {
                exceptionTransformer.transform(it)
            },
            sourceFactory = ephemeralMoodDao.getMoodImagesByCategory(categoryId),
            categoryId = categoryId,
            mapper = {
                it.applyTransform(moodImageMapper)
            }
        )
    }

    override fun getMoodImageCategorySource(query: QueryParams): PagedEntity<MoodImageCategory> {
        val api = retrofit.create(MoodImageApi::class.java)
        val ephemeralMoodDao = ephemeralDatabase.moodDao()
        return SimpleBoundaryCheck.buildCategoryPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = 10,
            resourceKey = "has_more_mood_image_category",
            secondaryKey = "has_more_mood_image",
            onNuke = {
                ephemeralMoodDao.clearMoodImageCategories()
            },
            onRequest = {
                // next page follows the locally cached count
                val count = ephemeralMoodDao.countMoodImageCategories()
                val page = count / 10 + 1
                val categories = requestWithRetry {
                    api.getMoodImageCategories(page, 10)
                }
                ephemeralMoodDao.deleteMoodImageCategories(categories)
                categories.size >= 10
            },
            onError = {
                exceptionTransformer.transform(it)
            },
            sourceFactory = ephemeralMoodDao.getCategories(),
            mapper = {
                it.applyTransform(moodImageCategoryMapper)
            }
        )
    }

    override suspend fun clearCache() {
        // Only persistent moods are cleared here, while cached image data is handled by
        // invalidateCache.
        moodDao.clearMoods()
    }
}
