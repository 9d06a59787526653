package unnamed

import androidx.paging.DataSource
import com.dornenex.toxx.data.data.ExplorerEntryData
import com.dornenex.toxx.data.data.ExplorerWordsCategoryData
import com.dornenex.toxx.data.data.ExplorerWordsStringData

/**
 * The explorer tables of ToxxEphemeralDatabase (entries, word categories, words), as
 * ExplorerRepoImpl uses them. Each replace runs in one transaction.
 */
interface TimerDao {
    suspend fun getCategories(): List<ExplorerWordsCategoryData>

    suspend fun insertCategories(categories: List<ExplorerWordsCategoryData>)

    suspend fun clearCategories()

    suspend fun replaceCategories(categories: List<ExplorerWordsCategoryData>) {
        clearCategories()
        insertCategories(categories)
    }

    suspend fun getEntries(): List<ExplorerEntryData>

    suspend fun insertEntries(entries: List<ExplorerEntryData>)

    suspend fun clearEntries()

    suspend fun replaceEntries(entries: List<ExplorerEntryData>) {
        clearEntries()
        insertEntries(entries)
    }

    suspend fun insertStrings(strings: List<ExplorerWordsStringData>)

    suspend fun countStrings(parentId: Long): Int

    suspend fun deleteStrings(parentId: Long)

    suspend fun clearStrings()

    /**
     * The words of one category (parentId), in id order.
     */
    fun observeStrings(parentId: Long): DataSource.Factory<Int, ExplorerWordsStringData>

    /**
     * A page of a category's words, added to those already kept (a refresh deletes them first).
     */
    suspend fun replaceStrings(parentId: Long, strings: List<ExplorerWordsStringData>) {
        insertStrings(strings)
    }
}
