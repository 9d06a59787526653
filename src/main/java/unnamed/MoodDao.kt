/*
 * Room access to mood image categories and their images. The default methods chain the abstract
 * calls into clears and per-category replacements.
 */
package unnamed

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.dornenex.toxx.data.data.MoodImageCategoryData
import com.dornenex.toxx.data.data.MoodImageData

@Dao
interface MoodDao {

    fun getCategories(): DataSource.Factory<Int, MoodImageCategoryData>

    suspend fun countMoodImageCategories(): Int

    /**
     * With ABORT, a single category whose key already exists makes the whole list insert fail with
     * an exception.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertMoodImageCategories(categories: List<MoodImageCategoryData>)

    fun getMoodImagesByCategory(categoryId: Long): DataSource.Factory<Int, MoodImageData>

    suspend fun countMoodImagesByCategory(categoryId: Long): Int

    suspend fun deleteMoodImagesByCategory(categoryId: Long)

    suspend fun deleteMoodImageFromCategory(categoryId: Long, moodImageId: Long)

    suspend fun insertMoodImages(moods: List<MoodImageData>)

    /**
     * Deletes the category row with this categoryId.
     */
    suspend fun deleteMoodImages(categoryId: Long)

    /**
     * Deletes every mood image.
     */
    suspend fun nukeAllMoodImages()

    suspend fun deleteAllMoodImageCategories()

    suspend fun clearMoodImageCategories() {
        // Images are deleted before categories, so no image row is left for a category that is
        // already gone between the two steps.
        nukeAllMoodImages()
        deleteAllMoodImageCategories()
    }

    suspend fun insertCategoryMoodImages(categoryId: Long, moods: List<MoodImageData>) {
        // Each incoming image is first deleted from this category by its moodStickerId.
        // Re-inserting a list then replaces matching rows instead of duplicating them, and images
        // left out of the list stay.
        moods.forEach { deleteMoodImageFromCategory(categoryId, it.moodStickerId) }
        insertMoodImages(moods)
    }

    /**
     * This clears the images of each category but never deletes the category rows themselves,
     * then inserts the categories.
     */
    suspend fun deleteMoodImageCategories(categories: List<MoodImageCategoryData>) {
        // Every listed category loses its images before any category row is inserted. An empty
        // list does nothing.
        categories.forEach { deleteMoodImagesByCategory(it.categoryId) }
        insertMoodImageCategories(categories)
    }
}
