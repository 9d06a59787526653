package unnamed

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornenex.toxx.data.data.MoodImageCategoryData
import com.dornenex.toxx.data.data.MoodImageData

@Dao
interface MoodDao{

    /**
     * ABORT makes the insert throw when a row conflicts with one already stored.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertMoodImageCategories(categories : List<MoodImageCategoryData>)

    @Query("DELETE FROM mood_category WHERE id = :categoryId")
    suspend fun deleteMoodImageCategory(categoryId: Long)
    @Query("DELETE FROM mood_image WHERE category_id = :categoryId")
    suspend fun deleteMoodImagesByCategory(categoryId: Long)
    // Removes each image from the category before inserting the list again
    suspend fun insertMoodImagesDistinctly(categoryId: Long, moodImages: List<MoodImageData>){
        // Each image is first deleted from this category one by one, so the list can be inserted
        // again without duplicating rows stored there.
        moodImages.forEach{ deleteMoodImageFromCategory(categoryId, it.id)}
        insertMoodImages(moodImages)
    }
    @Query("DELETE FROM mood_image WHERE category_id = :categoryId AND mood_image_id = :moodStickerId")
    suspend fun deleteMoodImageFromCategory(categoryId: Long, moodStickerId:Long)
    // Clears the images of each category before inserting the categories again
    suspend fun insertMoodImageCategoriesDistinctly(categories: List<MoodImageCategoryData>){
        // This clears the images of each category but never deletes the category rows themselves.
        categories.forEach { deleteMoodImagesByCategory(it.id) }
        insertMoodImageCategories(categories)
    }
    @Query("SELECT COUNT(*) FROM mood_category")
    suspend fun countMoodImageCategories(): Int

    @Query("SELECT COUNT(*) FROM mood_image WHERE category_id = :categoryId")
    suspend fun countMoodImagesByCategory(categoryId: Long): Int
    @Query("DELETE FROM mood_category")
    suspend fun clearMoodImageCategories()

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertMoodImages(images: List<MoodImageData>)
    @Query("DELETE FROM mood_image")
    suspend fun deleteAllMoodImages()
    /**
     * Images are deleted first, then categories, so both tables end up empty.
     */
    suspend fun nukeAllMoodImages(){
        deleteAllMoodImages()
        clearMoodImageCategories()
    }

    @Query("SELECT * FROM mood_category ORDER BY sorted_index ASC")
    fun getCategories(): DataSource.Factory<Int, MoodImageCategoryData>

    /**
     * Category membership here comes from mood_image_category, and the column aliases match the
     * fields of MoodImageData.
     */
    @Query("SELECT  i.mood_id AS temp_id, i.id AS mood_image_id, i.url, i.width, i.height, ci.category_id as category_id FROM mood_image i INNER JOIN mood_image_category ci ON i.id = ci.image WHERE ci.category_id = :categoryId ORDER BY ci.sorted_index ASC")
    fun getMoodImagesByCategory(categoryId: Long) : DataSource.Factory<Int, MoodImageData>


}
