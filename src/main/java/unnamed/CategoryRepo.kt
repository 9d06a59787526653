/*
 * Suspend operations on stored diary categories: list, count, load and save them, and set their
 * order and view. Item ids are added to or removed from a category by id. ChangeCategoryView
 * writes the view through setCategoryStyle, and CategoryListObserver reads it to pick the list
 * order.
 */
package unnamed

import android.graphics.Bitmap

/**
 * The user's diary categories, each a folder under filesDir/categories (FileCategoryRepo): config.json
 * and the cover image.
 */
interface CategoryRepo {
    suspend fun getCategories(): List<CategoryEntity>

    suspend fun getCategoryCount(): Int

    suspend fun loadCategory(id: Long): CategoryEntity?

    suspend fun saveCategory(
        id: Long,
        type: Int,
        name: String,
        bitmap: Bitmap,
        cover: CategoryCoverEntity,
        view: Int,
        usingSticker: Boolean
    ): CategoryEntity

    suspend fun setCategoryOrder(id: Long, order: Int)

    suspend fun setCategoryStyle(id: Long, view: Int)

    suspend fun deleteCategory(id: Long): Long?

    suspend fun addItemToCategory(categoryId: Long, itemId: Long)

    suspend fun removeItemFromCategory(categoryId: Long, itemId: Long)
}
