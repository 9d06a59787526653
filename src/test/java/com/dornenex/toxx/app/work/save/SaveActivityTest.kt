/*
 * Opens the save screen with a diary_id extra for a diary or note the test has just written to
 * disk through the app's repositories. Each test then taps one of the screen's actions and checks
 * the outcome on disk, in the repositories, in WorkManager's queue, in the dialogs or in the
 * result. The init block installs a WorkManager that never runs work, so queued uploads can be
 * counted. open waits for the screen to finish loading, and saveGrantingStorage answers the
 * permission prompt as the system would. openMove waits for the category sheet to show a given
 * number of rows.
 */
package com.dornenex.toxx.app.work.save

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.provider.MediaStore
import android.text.Layout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.data.repositories.RepositoryModule
import dagger.Lazy
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.Article
import unnamed.CategoryCoverEntity
import unnamed.EditOperation
import unnamed.NoteBackground
import unnamed.NoteContent
import unnamed.NoteLayer
import unnamed.NoteTextFontEntity
import unnamed.PreferenceUtils
import unnamed.ProductInfo
import unnamed.ShareDialogFragment

/** The save screen as the editors start it (extra diary_id), in the app's Dagger graph, over the diaries and notes on disk. */
@RunWith(FirstRunRunner::class)
class SaveActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()
    private val preferences = PreferenceUtils.getPreferences(app)
    /**
     * A 4 by 4 bitmap serves as the picture for every diary and note the tests save.
     */
    private val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
    private val diaries = RepositoryModule.provideDiaryRepository(app, preferences,
        RepositoryModule.provideArticleMapper(app), RepositoryModule.provideDiaryMetaDataMapper(),
        Lazy { RepositoryModule.provideCharCountCalculator() })
    private val notes = RepositoryModule.provideNoteCache(app, preferences, Lazy { null })

    init {
        // Queued work stays queued: nothing runs it here.
        val configuration = Configuration.Builder().setExecutor(Executor { }).build()
        // As in the editor tests, a WorkManager whose executor drops all work replaces the
        // singleton, so upload_diaries entries can be counted but never run.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        PreferenceUtils.putBoolean(app, "pref_cloud_backup", true)
    }

    /**
     * Resets the singleton so the next test builds its own.
     */
    @After
    fun close() = WorkManagerImpl.setDelegate(null)

    private fun open(id: Long): SaveActivity {
        val intent = Intent(app, SaveActivity::class.java).putExtra("diary_id", id)
        val screen = Robolectric.buildActivity(SaveActivity::class.java, intent).setup().get()
        // The test treats an enabled favourite button as the sign that the screen has loaded the
        // item.
        idleUntil { screen.binding.btnSaveFavorite.isEnabled }
        return screen
    }

    @Test
    fun editReopensTheDiaryInTheDiaryEditor() {
        // An empty article is saved with the picture, which gives the screen a real diary id to
        // load.
        val diary = runBlocking { diaries.saveDiary(Article(emptyList()), image, -1L, 0L).diary }
        val screen = open(diary.id)

        // Edit starts WorkActivity for result with request code 200 and the same diary_id, the
        // same request code the create button uses.
        screen.binding.viewWorkEditClickArea.performClick()

        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(200, started.requestCode)
        assertEquals("com.dornenex.toxx.app.work.WorkActivity", started.intent.component!!.className)
        assertEquals(diary.id, started.intent.getLongExtra("diary_id", -1L))
    }

    /**
     * Save asks for the storage permission; the system's dialog grants what the manifest declares for this SDK (a
     * permission it does not declare is refused without asking), and the diary's picture goes to the gallery.
     */
    @Test
    fun saveAsksForStorageAndOnceGrantedPutsThePictureInTheGallery() {
        val diary = runBlocking { diaries.saveDiary(Article(emptyList()), image, -1L, 0L).diary }
        val screen = open(diary.id)
        val gallery = ByteArrayOutputStream()
        // The shadow content resolver hands this stream to whatever opens that URI. The test
        // expects the save to write to row 1 of the external images collection.
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery)

        saveGrantingStorage(screen)

        // Any bytes in the stream mean the picture was written to the gallery.
        idleUntil { gallery.size() > 0 }
    }

    /** A diary whose picture cannot be read is not told as saved: the error shows and the saved sheet does not. */
    @Test
    fun aPictureThatCannotBeReadIsReportedAndNotShownAsSaved() {
        val diary = runBlocking { diaries.saveDiary(Article(emptyList()), image, -1L, 0L).diary }
        val screen = open(diary.id)
        // Deleting the picture after the screen has loaded the diary leaves the save with a file
        // it cannot read.
        diary.getImageFile(app).delete()

        saveGrantingStorage(screen)

        // Waiting for either a toast or the share sheet means the wait ends whichever one appears.
        // The assertion then requires that the sheet did not appear.
        idleUntil { ShadowToast.getLatestToast() != null || screen.supportFragmentManager.fragments.any { it is ShareDialogFragment } }
        assertFalse(screen.supportFragmentManager.fragments.any { it is ShareDialogFragment })
    }

    /** Taps save and answers the permission request: what the manifest declares is granted. */
    private fun saveGrantingStorage(screen: SaveActivity) {
        screen.binding.viewWorkSaveClickArea.performClick()
        // The screen's request is read back from the shadow, so the test answers exactly the
        // permissions it asked for.
        val asked = shadowOf(screen).lastRequestedPermission
        // requestedPermissions can be null when the manifest declares none, hence orEmpty.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val granted = asked.requestedPermissions.filter { it in declared }
        // Granting in the shadow application as well as passing the results makes later permission
        // checks agree with the callback.
        shadowOf(app).grantPermissions(*granted.toTypedArray())
        // In the order they were asked, each permission gets GRANTED if the manifest declares it
        // and DENIED otherwise.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { if (it in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
    }

    @Test
    fun theFavouriteOfASavedDiaryIsStoredAndQueuedForUpload() {
        val diary = runBlocking { diaries.saveDiary(Article(emptyList()), image, -1L, 0L).diary }
        val screen = open(diary.id)
        // A freshly saved diary starts unfavoured.
        assertFalse(screen.binding.btnSaveFavorite.isSelected)

        screen.binding.btnSaveFavorite.performClick()
        // The wait ends when the dialog with the favourite title is shown. The flag is then
        // checked through the repository and in the raw meta_data.json.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textFavoriteDialogTitle) != null }

        assertEquals(app.getString(R.string.work_marked_as_favorite),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textFavoriteDialogTitle).text.toString())
        assertTrue(runBlocking { diaries.loadDiaryMetadata(diary.id) }!!.favorite)
        assertTrue(File(app.filesDir, "diaries/${diary.id}/meta_data.json").readText().contains("\"favorite\":true"))
        // Exactly one upload entry shows that the favourite was queued once.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload_diaries").get().size)
    }

    @Test
    fun aConfirmedDeleteRemovesTheDiaryFolderAndClosesWithOk() {
        val diary = runBlocking { diaries.saveDiary(Article(emptyList()), image, -1L, 0L).diary }
        val screen = open(diary.id)

        // Delete asks first. The positive button confirms, after which the screen finishes.
        screen.binding.viewWorkDeleteClickArea.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { screen.isFinishing }

        // The whole diaries/<id> folder is gone, not only the files in it, and the caller receives
        // RESULT_OK.
        assertFalse(File(app.filesDir, "diaries/${diary.id}").exists())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aNoteIsFavouredAndDeletedAsANote() {
        // A note with one text layer. loadAllNotes().single() then finds it, which requires that
        // no other note is on disk.
        val content = NoteContent(NoteBackground(1L, EditOperation.EmptyOp, "", null, ProductInfo.DEFAULT),
            listOf(NoteLayer.NoteTextLayer("hi", RectF(0f, 0f, 1f, 1f), NoteTextFontEntity(2L, "", "", ProductInfo.DEFAULT),
                Color.BLACK, 14, 0f, 1f, Layout.Alignment.ALIGN_NORMAL, false, 0f, 0)), 1)
        val note = runBlocking { notes.saveNewNote(content, image, -1L); notes.loadAllNotes().single() }
        // The same diary_id extra opens a note, and favourite and delete then act on the note
        // store, so notes/<id> is removed.
        val screen = open(note.id)

        screen.binding.btnSaveFavorite.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textFavoriteDialogTitle) != null }
        assertTrue(runBlocking { notes.loadNote(note.id) }!!.favorite)
        screen.binding.viewWorkDeleteClickArea.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { screen.isFinishing }

        assertFalse(File(app.filesDir, "notes/${note.id}").exists())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun moveShowsTheCategoriesAndPutsTheDiaryInTheChosenOne() {
        val categories = RepositoryModule.provideCategoryRepository(app)
        val cover = CategoryCoverEntity(3L, 2L, "u", "u", Color.RED)
        val diary = runBlocking {
            // Categories 7 and 8 are saved with 1 in the same argument where 9 has 2. The diary is
            // saved into 7 and linked to it.
            categories.saveCategory(7L, 1, "Trips", image, cover, 0, false)
            categories.saveCategory(8L, 1, "Work", image, cover, 0, false)
            categories.saveCategory(9L, 2, "Notes", image, cover, 0, false)
            diaries.saveDiary(Article(emptyList()), image, 7L, 0L).diary.also { categories.addItemToCategory(7L, it.id) }
        }
        val screen = open(diary.id)
        // Only the two categories saved with 1 are listed, so Notes is absent. Rows are taken by
        // child index, so the names are compared as a set.
        val list = openMove(screen, 2)
        val rows = (0 until 2).map { list.getChildAt(it) }
        val names = rows.map { it.findViewById<TextView>(R.id.textChangeDiaryCategoryName).text.toString() }
        assertEquals(setOf("Trips", "Work"), names.toSet())
        val selected = rows.map { it.findViewById<android.view.View>(R.id.imageChangeDiaryCategorySelect).visibility }
        // The diary's current category, Trips, shows its select mark.
        assertEquals(android.view.View.VISIBLE, selected[names.indexOf("Trips")])

        rows[names.indexOf("Work")].performClick()
        // The confirm button is found from the list's root view, which holds the whole sheet.
        list.rootView.findViewById<android.view.View>(R.id.btnChangeDiaryCategoryConfirm).performClick()
        // The move ends with the category's link, then the sync: wait for both, not the metadata alone.
        idleUntil {
            runBlocking { diaries.loadDiaryMetadata(diary.id) }!!.categoryId == 8L &&
                File(app.filesDir, "categories/8/config.json").readText().contains(diary.id.toString()) &&
                WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload_diaries").get().isNotEmpty()
        }

        // The move also removes the diary's id from the old category's config.
        assertFalse(File(app.filesDir, "categories/7/config.json").readText().contains(diary.id.toString()))
        // Despite the move's several steps, exactly one upload is queued.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload_diaries").get().size)
        // The sheet closes once the move is done.
        idleUntil { screen.supportFragmentManager.fragments.none { it is ChangeDiaryCategoryDialog } }
    }

    /**
     * Polls until the move sheet is attached and its list has exactly rows children. list is
     * captured by the lambda, so the value from the last poll is returned.
     */
    private fun openMove(screen: SaveActivity, rows: Int): RecyclerView {
        screen.binding.viewWorkMoveClickArea.performClick()
        var list: RecyclerView? = null
        idleUntil {
            val sheet = screen.supportFragmentManager.fragments.filterIsInstance<ChangeDiaryCategoryDialog>().singleOrNull()
            list = sheet?.view?.findViewById(R.id.listChangeDiaryCategory)
            (list?.childCount ?: 0) == rows
        }
        return list!!
    }

    @Test
    fun aNoteIsMovedAmongTheNoteCategories() {
        val categories = RepositoryModule.provideCategoryRepository(app)
        val cover = CategoryCoverEntity(3L, 2L, "u", "u", Color.RED)
        // A note with no layers. The test requires it to be the only note on disk.
        val content = NoteContent(NoteBackground(1L, EditOperation.EmptyOp, "", null, ProductInfo.DEFAULT), emptyList(), 1)
        val note = runBlocking {
            categories.saveCategory(7L, 1, "Trips", image, cover, 0, false)
            categories.saveCategory(9L, 2, "Notes", image, cover, 0, false)
            notes.saveNewNote(content, image, -1L); notes.loadAllNotes().single()
        }
        val screen = open(note.id)
        // For a note, only the category saved with 2, Notes, is offered.
        val list = openMove(screen, 1)

        val row = list.getChildAt(0)
        assertEquals("Notes", row.findViewById<TextView>(R.id.textChangeDiaryCategoryName).text.toString())
        row.performClick()
        list.rootView.findViewById<android.view.View>(R.id.btnChangeDiaryCategoryConfirm).performClick()
        // The same three conditions as for the diary: the note's new category, its id in
        // categories/9/config.json and a queued upload.
        idleUntil {
            runBlocking { notes.loadNote(note.id) }!!.categoryId == 9L &&
                File(app.filesDir, "categories/9/config.json").readText().contains(note.id.toString()) &&
                WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload_diaries").get().isNotEmpty()
        }

        // One upload entry, no more, follows the note's move.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload_diaries").get().size)
    }
}
