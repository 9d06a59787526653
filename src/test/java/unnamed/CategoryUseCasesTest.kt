/*
 * Runs the category use cases from RepositoryModule end to end over Robolectric's filesDir and a
 * test SharedPreferences. Two categories are saved, a new diary is created and moved into one of
 * them, and the order of the two is swapped. Then the per-category listing and the all-categories
 * use case must show the moved diary and the new order. The use cases share one category
 * repository, one diary repository and one sync scheduler, so each sees what the others wrote.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.repositories.RepositoryModule
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Diary categories as folders under filesDir/categories, through the use cases RepositoryModule builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryUseCasesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
    /**
     * Every use case runs its work on the IO dispatcher.
     */
    private val io = Dispatchers.IO
    private val transformer = ExceptionTransformer { it }
    private val categories = RepositoryModule.provideCategoryRepository(app)
    private val diaries = RepositoryModule.provideDiaryRepository(app, preferences,
        RepositoryModule.provideArticleMapper(app), RepositoryModule.provideDiaryMetaDataMapper(),
        Lazy { RepositoryModule.provideCharCountCalculator() })
    /**
     * The note cache lists diaries for the category use case; its Lazy dependency yields null.
     */
    private val notes = RepositoryModule.provideNoteCache(app, preferences, Lazy { null })
    private val sync = CloudSyncScheduler(app, preferences)
    private val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    /**
     * Saves a category with the given id and name, the fixed value 1, the 4×4 image and a red
     * cover.
     */
    private fun save(id: Long, name: String) = runBlocking {
        RepositoryModule.provideSaveCategory(io, transformer, categories, sync).invoke(SaveCategoryUseCase.Params(
            id, 1, name, image, CategoryCoverEntity(3L, 2L, "http://cdn/c.png", "http://cdn/c.png", Color.RED)))
    }

    @Test
    fun aDiaryMovedIntoACategoryIsListedThereAndTheOrderChangeIsKept() = runBlocking {
        val travel = save(10L, "travel")
        val work = save(20L, "work")
        // Orders follow save order, starting at 0.
        assertEquals(listOf(0, 1), listOf(travel.order, work.order))
        val diary = RepositoryModule.provideCreateDiary(io, transformer, diaries, categories, sync)
            .invoke(CreateDiaryUseCase.Params(Article(emptyList()), image, -1L, 0L)).diary

        RepositoryModule.provideChangeDiaryCategory(io, transformer, diaries, categories, sync)
            .invoke(ChangeDiaryCategory.Params(diary.id, 20L))
        RepositoryModule.provideChangeCategoryOrder(io, categories)
            .invoke(listOf(ChangeCategoryOrder.Params(10L, 1), ChangeCategoryOrder.Params(20L, 0)))

        val listed = RepositoryModule.provideCategoryDiaryMetaData(io, transformer, categories, diaries, notes).invoke(20L)
        assertEquals(listOf(diary.id), listed.map { it.id })
        // The listed metadata carries the category the diary was moved into.
        assertEquals(20L, listed.single().categoryId)
        val all = RepositoryModule.provideGetAllCategories(io, transformer, categories).invoke(Unit)
        assertEquals(mapOf("travel" to 1, "work" to 0), all.associate { it.name to it.order })
        // Category 20 records the moved diary among its diaries.
        assertEquals(setOf(diary.id), all.single { it.id == 20L }.diaries)
    }
}
