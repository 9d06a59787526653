/*
 * Tests the note cache, which stores notes with a preview bitmap in the app's files directory and
 * uses no server. save builds a note with one text layer on a plain background and saves it with a
 * 4 by 4 bitmap under the given category. It then unwraps the success result. The tests read the
 * listing and the stored state back.
 */
package com.dornenex.toxx.data

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.text.Layout
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.repositories.RepositoryModule
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DataResult
import unnamed.EditOperation
import unnamed.NoteBackground
import unnamed.NoteContent
import unnamed.NoteEntity
import unnamed.NoteLayer
import unnamed.NoteTextFontEntity
import unnamed.ProductInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteCacheTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val notes = RepositoryModule.provideNoteCache(
        app, app.getSharedPreferences("test", Context.MODE_PRIVATE), Lazy { null })

    /**
     * runBlocking lets this plain helper call the suspending saveNewNote. A result other than
     * Success makes the cast throw ClassCastException.
     */
    private fun save(text: String, categoryId: Long) = runBlocking {
        val content = NoteContent(
            NoteBackground(1L, EditOperation.EmptyOp, "", null, ProductInfo.DEFAULT),
            listOf(NoteLayer.NoteTextLayer(text, RectF(0f, 0f, 1f, 1f), NoteTextFontEntity(2L, "", "", ProductInfo.DEFAULT),
                Color.BLACK, 14, 0f, 1f, Layout.Alignment.ALIGN_NORMAL, false, 0f, 0)),
            1)
        (notes.saveNewNote(content, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), categoryId)
            as DataResult.Success<NoteEntity>).data
    }

    @Test
    fun aSavedNoteIsListedWithItsCharCountAndReadBack() = runBlocking {
        val saved = save("hello", 7L)

        val listed = notes.loadAllNotes().single()
        assertEquals(saved.metaData, listed)
        // 5 is the length of "hello", and 7 is the category passed to save.
        assertEquals(listOf(5L, 7L), listOf(listed.charCount, listed.categoryId))
        assertEquals(saved.content, notes.loadNoteState(listed.id)!!.content)
    }

    @Test
    fun aSavedNoteWithoutItsPreviewIsRemovedAsBroken() = runBlocking {
        // The category here is -1; the test needs only the saved meta data.
        val note = save("x", -1L).metaData
        val preview = note.getImageFile(app)
        preview.delete()

        // Loading a note whose preview is gone gives null and removes the note's folder, as the
        // next line checks.
        assertNull(notes.loadNoteState(note.id))
        assertFalse(preview.parentFile!!.exists())
    }
}
