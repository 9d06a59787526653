package com.dornenex.toxx.app.list.category

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.bumptech.glide.Glide
import com.bykv.vk.openvk.TTVfSdk
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.app.list.whenReady
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.data.ServedScreenTest
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.worker.DownloadUploadDiaryWorker
import com.dornenex.toxx.app.list.HomeFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.xiaopo.flying.sticker.StickerParentView
import java.io.File
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AddCategoryItem
import unnamed.CategoryItemBinder
import unnamed.PreferenceUtils
import unnamed.RecordEntity
import unnamed.SearchItem
import unnamed.StickerItem
import unnamed.StickerItemView

/** A diary category made from the home tab's add tile on the edit-category screen, against the server replacement. */
@RunWith(FirstRunRunner::class)
class EditCategoryFragmentTest : ServedScreenTest() {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()
    private val categories = RepositoryModule.provideCategoryRepository(app)
    private val host = NavHostFragment.create(R.xml.nav_main)

    init {
        // Glide starts again on this test's application (its server cover is loaded through it).
        Glide.tearDown()
        // The queued upload is run below as WorkManager would run it, with the app's worker factory.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { }).build())
        PreferenceUtils.getPreferences(app).edit { putBoolean("pref_cloud_backup", true) }
        server.pro = true
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    }

    @After
    fun reset() {
        WorkManagerImpl.setDelegate(null)
        Glide.tearDown()
    }

    private fun current() = host.childFragmentManager.primaryNavigationFragment!!

    /** The home tab's category list, its add tile tapped; gives the edit screen once its server cover shows. */
    private fun openFromHome(): EditCategoryFragment {
        val home = whenReady { current() as? HomeFragment }.requireView()
        home.findViewById<View>(R.id.textCategory).performClick()
        val list = home.findViewById<RecyclerView>(R.id.listHomeContent)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as FastAdapter<GenericItem>
        val add = whenReady { (0 until adapter.itemCount).firstOrNull { adapter.getItem(it) is AddCategoryItem } }
        whenReady { list.findViewHolderForAdapterPosition(add) }!!.itemView.performClick()
        val edit = whenReady { current() as? EditCategoryFragment }
        whenReady { edit.requireView().findViewById<ImageView>(R.id.imageEditCategoryContent).drawable }
        return edit
    }

    /** Taps save and gives the name sheet it opens. */
    private fun saveAsksForAName(edit: EditCategoryFragment): EditText {
        edit.requireView().findViewById<View>(R.id.btnEditCategorySave).performClick()
        return whenReady { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<EditText>(R.id.editEditCategoryName) }
    }

    @Test
    fun aCategoryNamedWithTheServerCoverShowsAtHomeAndReachesTheServer() {
        val name = saveAsksForAName(openFromHome())
        name.setText("Trips")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnEditCategoryNameConfirm).performClick()

        // Saved, the screen goes back home, which lists the category.
        val saved = whenReady { runBlocking { categories.getCategories() }.singleOrNull() }
        assertEquals(listOf("Trips", 11L), listOf(saved.name, saved.cover.coverId))
        val list = whenReady { (current() as? HomeFragment)?.requireView()?.findViewById<RecyclerView>(R.id.listHomeContent) }
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as FastAdapter<GenericItem>
        whenReady { (0 until adapter.itemCount).firstOrNull { (adapter.getItem(it) as? CategoryItemBinder)?.entity?.id == saved.id } }

        // The queued upload puts it on the server.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload_diaries").get().size)
        val executor = Executors.newSingleThreadExecutor()
        val factory = app.workManagerConfiguration.workerFactory
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), factory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") })
        val worker = factory.createWorkerWithDefaultFallback(app, DownloadUploadDiaryWorker::class.java.name, params) as CoroutineWorker
        val result = CompletableFuture.supplyAsync { runBlocking { worker.doWork() } }
        whenReady { result.takeIf { it.isDone } }
        assertTrue(server.records("category").values.any { it["diaryName"] == "Trips" })
    }

    @Test
    fun anEmptyNameIsRefused() {
        val edit = openFromHome()
        saveAsksForAName(edit).setText("")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnEditCategoryNameConfirm).performClick()

        // Nothing is saved: a second save asks for the name again.
        saveAsksForAName(edit)
        assertEquals(emptyList<Any>(), runBlocking { categories.getCategories() })
        assertTrue(current() is EditCategoryFragment)
    }

    @Test
    fun coverOpensItsListsOfTheServersCovers() {
        val edit = openFromHome()
        edit.requireView().findViewById<View>(R.id.viewEditCategoryCoverArea).performClick()
        val covers = whenReady { edit.view?.findViewById<RecyclerView>(R.id.listEditCategoryCover) }
        val categories = edit.requireView().findViewById<RecyclerView>(R.id.listEditCategoryCoverCategory)
        idleUntil { covers.childCount > 0 && categories.childCount > 0 }
    }

    /** The Stickers sheet opened (unless open) and the server's category [name] tapped; gives the list of its stickers. */
    private fun stickersOf(edit: EditCategoryFragment, name: String = "Cute"): RecyclerView {
        edit.requireView().findViewById<View>(R.id.viewEditCategoryDiyArea)?.performClick()
        // the server's category (after the used and the device's) scrolled to and tapped
        val categories = whenReady { edit.view?.findViewById<RecyclerView>(R.id.listEditCategoryStickerCategory) }
        @Suppress("UNCHECKED_CAST") val adapter = categories.adapter as FastAdapter<GenericItem>
        val index = whenReady { (0 until adapter.itemCount).firstOrNull { (adapter.getItem(it) as? SearchItem)?.category?.name == name } }
        categories.scrollToPosition(index)
        whenReady { categories.findViewHolderForAdapterPosition(index) }.itemView.performClick()
        return edit.requireView().findViewById(R.id.listEditCategorySticker)
    }

    @Test
    fun aTappedServerStickerLandsOnTheCoverAndIsSavedWithTheCategory() {
        val edit = openFromHome()
        val stickers = stickersOf(edit)
        whenReady { stickers.getChildAt(0) }.performClick()
        val cover = edit.requireView().findViewById<StickerParentView>(R.id.viewEditCategorySticker)
        assertEquals(11L, (whenReady { cover.getChildAt(0) as? StickerItemView }.sticker.data as RecordEntity).id)

        // Kept (the sheet's check), named and saved: the stored category uses stickers, its picture to be uploaded.
        edit.requireView().findViewById<View>(R.id.btnEditCategoryConfirm).performClick()
        saveAsksForAName(edit).setText("Pets")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnEditCategoryNameConfirm).performClick()
        val saved = whenReady { runBlocking { categories.getCategories() }.singleOrNull() }
        val config = File(app.filesDir, "categories/${saved.id}/config.json").readText()
        assertTrue(config, config.contains("\"usingSticker\":true") && config.contains("\"requireSyncImage\":true"))
    }

    /** The sheet's first sticker row's lock icon visibility. */
    private fun lockOf(stickers: RecyclerView) = whenReady { stickers.getChildAt(0) }.findViewById<View>(R.id.imageCategoryStickerLock).visibility

    /** Taps the first sticker row and confirms the video prompt it opens. */
    private fun tapAndConfirmVideo(stickers: RecyclerView) {
        whenReady { stickers.getChildAt(0) }.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
    }

    @Test
    fun aLockedStickerOfAVideoCategoryLandsOnTheCoverAfterARewardedVideoAndStaysUnlocked() {
        val edit = openFromHome()
        val stickers = stickersOf(edit, "Plants")
        assertEquals(View.VISIBLE, lockOf(stickers))
        TTVfSdk.setTestAnswer(true)
        try {
            tapAndConfirmVideo(stickers)
            assertEquals(21L, (whenReady { edit.requireView().findViewById<StickerParentView>(R.id.viewEditCategorySticker).getChildAt(0) as? StickerItemView }.sticker.data as RecordEntity).id)
        } finally {
            TTVfSdk.setTestAnswer(false)
        }
        // Unlocked for the session: picked again, Plants shows it without its lock.
        stickersOf(edit, "Cute")
        stickersOf(edit, "Plants")
        idleUntil { (stickers.adapter as FastAdapter<*>).getItem(0).let { it is StickerItem && it.sticker.id == 21L } }
        assertEquals(View.GONE, lockOf(stickers))
    }

    /** The used stickers as stored (table HistoryCategorySticker of toxx_eternal.db). */
    private fun storedRecent() = DatabaseModule.provideEternalDatabase(app).let { db ->
        try { runBlocking { db.dao.getCategoryStickers() } } finally { db.close() }
    }

    /** Leaves the screen by its back button: the Stickers sheet's "discard?" prompt confirmed, then back home. */
    private fun leave(edit: EditCategoryFragment) {
        val back = edit.requireView().findViewById<View>(R.id.btnEditCategoryBack)
        back.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { edit.categoryViewModel.pageIndex.value == 0 }
        back.performClick()
    }

    @Test
    fun aStickerPickedTwiceIsStoredOnceAndListedOnceInRecentWhenTheAddTileIsOpenedAgain() {
        val edit = openFromHome()
        TTVfSdk.setTestAnswer(true)
        try {
            tapAndConfirmVideo(stickersOf(edit, "Plants"))
            whenReady { edit.categoryViewModel.stickerSelection.value }
        } finally {
            TTVfSdk.setTestAnswer(false)
        }
        // Picked again from "Recent"; each save inserts its rows anew (ids never reused), so row id 2 is the second save's.
        val recent = stickersOf(edit, "Recent")
        idleUntil { (recent.adapter as FastAdapter<*>).getItem(0).let { it is StickerItem && it.sticker.id == 21L } }
        whenReady { recent.getChildAt(0) }.performClick()
        idleUntil { storedRecent().any { it.id == 2L } }

        // The add tile opened again (a new screen): the sticker is stored once and "Recent" lists it once.
        leave(edit)
        val again = stickersOf(openFromHome(), "Recent")
        @Suppress("UNCHECKED_CAST") val listed = again.adapter as FastAdapter<GenericItem>
        idleUntil { listed.itemCount > 0 }
        assertEquals(listOf(listOf(21L), listOf(21L)), listOf(storedRecent().map { it.stickerId },
            (0 until listed.itemCount).map { (listed.getItem(it) as StickerItem).sticker.id }))
    }

    @Test
    fun withoutARewardTheLockedStickerStaysLockedAndOffTheCover() {
        val edit = openFromHome()
        val stickers = stickersOf(edit, "Plants")
        // The ad stand-in's default: no video, no reward; nothing is picked for the cover.
        tapAndConfirmVideo(stickers)
        idleUntil { ShadowToast.getTextOfLatestToast() == "20001" }
        assertNull(edit.categoryViewModel.stickerSelection.value)
        assertEquals(View.VISIBLE, lockOf(stickers))
    }

    @Test
    fun aMembersStickerOpensTheProScreenAndStaysOffTheCover() {
        val edit = openFromHome()
        val stickers = stickersOf(edit, "Stars")
        whenReady { stickers.getChildAt(0) }.performClick()
        val pro = shadowOf(edit.requireActivity()).nextStartedActivityForResult
        assertEquals(listOf("com.dornenex.toxx.app.settings.ProActivity", "diarysticker", 301),
            listOf(pro.intent.component!!.className, pro.intent.getStringExtra("from"), pro.requestCode))
        // Nothing is picked for the cover.
        assertNull(edit.categoryViewModel.stickerSelection.value)
    }
}
