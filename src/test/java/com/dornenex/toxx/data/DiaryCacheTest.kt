/*
 * Tests the diary repository from RepositoryModule, which works on the app's files directory and
 * shared preferences with no server. Each test saves one or two diaries built by article, which is
 * one frame page with one text area plus a sticker layer. It then checks the listing, the stored
 * meta_data.json or the totals that UpdateUserData publishes. Diaries sit under
 * files/diaries/<id>, so tests can write or read those meta files directly.
 */
package com.dornenex.toxx.data

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.text.Layout
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.repositories.RepositoryModule
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.Article
import unnamed.EditOperation
import unnamed.FrameDetail
import unnamed.ImageSource
import unnamed.SyncSettings
import unnamed.UpdateUserData
import unnamed.invoke
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiaryCacheTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
    /**
     * The Lazy wrapper builds the char counter only when the repository first asks for it.
     */
    private val diaries = RepositoryModule.provideDiaryRepository(app, preferences,
        RepositoryModule.provideArticleMapper(app), RepositoryModule.provideDiaryMetaDataMapper(),
        Lazy { RepositoryModule.provideCharCountCalculator() })

    // As ArticleFrameMapper rebuilds a frame from article.json.
    private val frame = FrameDetail(Long.MIN_VALUE, 0L, File(app.filesDir, "frames/abc/bg.png").absolutePath,
        "http://cdn/frames/abc.zip", emptyList(), EditOperation.EmptyOp, emptyList(), true)

    /**
     * Only the html of the single text area changes between tests, so char counts depend on that
     * string alone.
     */
    private fun article(html: String) = Article(listOf(
        Article.Item.ItemValue(frame, listOf(html), listOf(Article.Item.ItemValue.TextArea(null, null, 18f, Layout.Alignment.ALIGN_NORMAL)), listOf(true)),
        Article.Item.StickerLayer(3L, ImageSource.UrlImage("http://cdn/s.png"), 0.5f, 0.4f, 10f, 0.2f, true, false)))

    private val preview = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    @Test
    fun aSavedDiaryIsListedAndReadBack() = runBlocking {
        val saved = diaries.saveDiary(article("<p>hello</p>"), preview, 7L, 5L)

        val listed = diaries.listDiaries().single()
        assertEquals(saved.diary, listed)
        // The third argument of saveDiary came back as the category id (7) and the fourth as the
        // char count (5).
        assertEquals(listOf(5L, 7L), listOf(listed.charCount, listed.categoryId))
        assertEquals(saved.article, diaries.loadDiary(listed.id)!!.article)
    }

    @Test
    fun theFirstListingCountsTheCharsOfDiariesStoredWithoutACount() = runBlocking {
        diaries.saveDiary(article("<p>hello <b>you</b></p>"), preview, -1L, 0L)

        // The tags are dropped, leaving "hello you": five letters, one space and three letters,
        // which makes 9. The 0 stored at save time was replaced on the first listing.
        assertEquals(9L, diaries.listDiaries().single().charCount)
    }

    @Test
    fun aDiaryWhoseMetaDataWasCutShortIsLeftOutOfTheListing() = runBlocking {
        val saved = diaries.saveDiary(article("<p>hello</p>"), preview, -1L, 5L)
        // A meta file cut off in the middle of a key cannot be parsed, so the listing must skip
        // diary 123 and not fail.
        File(app.filesDir, "diaries/123/meta_data.json").apply { parentFile!!.mkdirs() }.writeText("""{"id":123,"createT""")

        assertEquals(listOf(saved.diary), diaries.listDiaries())
    }

    @Test
    fun aCategoryChangeStaysPendingWhenTheDiaryIsEditedAgain() = runBlocking {
        val id = diaries.saveDiary(article("<p>hello</p>"), preview, 7L, 5L).diary.id
        // After updateDiaryTimestamp with 8, the later updateDiary must keep both category 8 and
        // its pending sync flag in the file.
        diaries.updateDiaryTimestamp(id, 8L)
        diaries.updateDiary(id, article("<p>hello again</p>"), preview, 11L)

        val meta = File(app.filesDir, "diaries/$id/meta_data.json").readText()
        assertTrue(meta, meta.contains("\"categoryId\":8") && meta.contains("\"requireSyncCategoryId\":true"))
    }

    @Test
    fun theUserDataCountsDiariesAndNotesTogether() = runBlocking {
        diaries.saveDiary(article("<p>hello</p>"), preview, -1L, 5L)
        // Two saves in the same millisecond would share an id.
        Thread.sleep(2) // a diary's id is the time it is saved
        diaries.saveDiary(article("<p>hi</p>"), preview, -1L, 2L)
        // A note cache on the same preferences, with no notes saved in it.
        val notes = RepositoryModule.provideNoteCache(app, preferences, Lazy { null })

        UpdateUserData(Dispatchers.IO, diaries, notes).invoke()
        // Runs whatever invoke queued on the main looper before the value is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Two diaries, and 7 is their char counts added up: 5 + 2.
        assertEquals(Pair(2, 7L), SyncSettings.userData.value)
    }
}
