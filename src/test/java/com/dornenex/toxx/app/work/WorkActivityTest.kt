/*
 * Exercises the diary editor and the sticker shop as the program reaches them, starting from the
 * home screen's create-diary button. The init block replaces WorkManager with one whose executor
 * never runs work, resets Glide and turns cloud backup on, and close undoes the WorkManager and
 * Glide state. home and editor recreate the real launch path: the home screen in a nav host, then
 * WorkActivity built from the intent the home screen recorded. Shared helpers poll with idleUntil,
 * type into the frame's text area and force list layout so rows can be tapped. The tests check
 * what reaches disk, the database, the WorkManager queue and the result intents.
 */
package com.dornenex.toxx.app.work

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.bumptech.glide.Glide
import com.chinalwb.are.AREditText
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import com.dornenex.toxx.app.work.shop.WorkStickerShopActivity
import com.dornenex.toxx.app.work.shop.WorkStickerShopItemAdapter
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import dagger.Lazy
import java.io.File
import java.time.Duration
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.Article
import unnamed.PreferenceUtils
import unnamed.StickerShopItemDetailView

/** The work editor and its sticker shop as the program opens them: the home screen's create-diary button, the sticker panel's shop entry. */
@RunWith(FirstRunRunner::class)
class WorkActivityTest {
    /**
     * The test application, typed as the program's Toxx class.
     */
    private val app = ApplicationProvider.getApplicationContext<Toxx>()

    init {
        // Glide starts again on this test's application.
        Glide.tearDown()
        // Queued work stays queued: nothing runs it here.
        val configuration = Configuration.Builder().setExecutor(Executor { }).build()
        // Executor { } drops every command, so enqueued work is stored but never run. setDelegate
        // makes WorkManager.getInstance return this instance, which the tests query for
        // upload_diaries work.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        // Cloud backup is switched on before any screen starts. The save test expects an
        // upload_diaries entry to be queued while it is on.
        PreferenceUtils.putBoolean(app, "pref_cloud_backup", true)
    }

    /**
     * Clearing the delegate stops this test's WorkManager from reaching the next test. Tearing
     * Glide down again leaves no instance bound to this application.
     */
    @After
    fun close() {
        WorkManagerImpl.setDelegate(null)
        Glide.tearDown()
    }

    /**
     * Delegates to the shared idleUntil, passing 20 ms as its Duration.
     */
    private fun idleUntil(done: () -> Boolean) = com.dornenex.toxx.app.list.idleUntil(Duration.ofMillis(20), done)

    /** The main screen's home in a host that records what it starts. */
    private fun home(): Pair<AppCompatActivity, Fragment> {
        // Unlike the timer tests, the graph keeps its own start destination, so after idling the
        // single child fragment is the home screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = NavHostFragment.create(R.xml.nav_main)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, nav).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to nav.childFragmentManager.fragments.single()
    }

    /** The editor as HomeFragment's create-diary button starts it (IntentNavigator.createWorkIntent, request 200). */
    private fun editor(): ActivityController<WorkActivity> {
        val (host, home) = home()
        // Robolectric records the start instead of launching anything. The for-result queue
        // supplies the intent and its request code.
        home.requireView().findViewById<View>(R.id.btnCreateDiary).performClick()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(200, started.requestCode)
        // The same start is also recorded in the plain started-activity queue. This call takes it
        // off that queue.
        shadowOf(host).nextStartedActivity
        // visible() attaches the window, so the editor's views are measured and laid out as on a
        // screen.
        return Robolectric.buildActivity(WorkActivity::class.java, started.intent).setup().visible()
    }

    /** [text] typed in the text area of the server's frame, which the frame panel picks first by itself. */
    private fun typeOnServedFrame(editor: WorkActivity, text: String) {
        // The AREditText appears only after the frame has loaded, so the test waits for it. The
        // area takes focus before the text is set, as it would when a user types.
        idleUntil { editor.binding.layoutWorkTextGround.children.any { it is AREditText } }
        val area = editor.binding.layoutWorkTextGround.children.filterIsInstance<AREditText>().first()
        area.requestFocus()
        area.setText(text)
    }

    private fun texts(editor: WorkActivity) =
        editor.binding.layoutWorkTextGround.children.filterIsInstance<AREditText>().map { it.text.toString() }.toList()

    @Test
    fun aDiaryWrittenOnAServerFrameIsSavedToDiskQueuedAndOpensTheSaveScreen() {
        val editor = editor().get()
        // The frame panel lists the first category's frames.
        typeOnServedFrame(editor, "A walk by the sea")
        // Saving ends by starting another activity. The wait polls until Robolectric has recorded
        // that start.
        editor.binding.btnWorkSave.performClick()
        idleUntil { shadowOf(editor).peekNextStartedActivity() != null }

        val save = shadowOf(editor).nextStartedActivity
        assertEquals("com.dornenex.toxx.app.work.save.SaveActivity", save.component!!.className)
        // A repository built straight from RepositoryModule reads what the editor wrote, using the
        // diary_id extra the save screen received.
        val diaries = RepositoryModule.provideDiaryRepository(app, PreferenceUtils.getPreferences(app),
            RepositoryModule.provideArticleMapper(app), RepositoryModule.provideDiaryMetaDataMapper(),
            Lazy { RepositoryModule.provideCharCountCalculator() })
        // The article must hold exactly one ItemValue page, whose single content string contains
        // the typed text. Either single() fails on zero or several.
        val page = runBlocking { diaries.loadDiary(save.getLongExtra("diary_id", -1L)) }!!.article.items
            .filterIsInstance<Article.Item.ItemValue>().single()
        assertTrue(page.contents.single().contains("A walk by the sea"))
        // With the no-op executor the upload work stays queued, so exactly one entry under
        // upload_diaries means the save enqueued it once.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload_diaries").get().size)
        idleUntil { editor.isFinishing }
    }

    @Test
    fun theStickerShopFromTheStickerPanelListsTheServersPacksAndHandsAUsedPackBack() {
        val editor = editor().get()
        // The click area opens the sticker panel. Its first destination lists categories, and row
        // 0 there starts the shop activity.
        editor.findViewById<View>(R.id.viewFrameStickerClickArea).performClick()
        idleUntil { editor.navController.currentDestination!!.id == R.id.stickerCategoryFragment }
        val categories = editor.findViewById<RecyclerView>(R.id.listStickerCategory)
        row(categories, 0).performClick()
        // The shop is built from the intent the editor recorded, so it receives the same extras
        // the editor passed.
        val shop = Robolectric.buildActivity(WorkStickerShopActivity::class.java, shadowOf(editor).nextStartedActivity)
            .setup().visible().get()

        val packs = shop.binding.list
        // Waits until the shop's adapter holds the two packs the test server serves, then checks
        // their names in order.
        idleUntil { (packs.adapter as WorkStickerShopItemAdapter).currentList!!.size == 2 }
        assertEquals(listOf("Basics", "Food"), (packs.adapter as WorkStickerShopItemAdapter).currentList!!.map { it.name })
        row(packs, 0).performClick()
        // Tapping a pack adds a StickerShopItemDetailView to the shop's root layout. The wait ends
        // when that view is attached.
        idleUntil { shop.binding.root.children.any { it is StickerShopItemDetailView } }
        val detail = shop.binding.root.children.filterIsInstance<StickerShopItemDetailView>().single()
        detail.binding.useButton.performClick()
        detail.binding.useButton.performClick()

        // The shop finishes with RESULT_OK and hands back the chosen pack's category id, 1 for the
        // first pack.
        assertTrue(shop.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(shop).resultCode)
        assertEquals(1L, shadowOf(shop).resultIntent.getLongExtra("sticker_category_id", -1L))
    }

    @Test
    fun twoStickersTappedInTheStickerPanelAreStoredOnceEachNewestFirst() {
        val editor = editor().get()
        editor.findViewById<View>(R.id.viewFrameStickerClickArea).performClick()
        idleUntil { editor.navController.currentDestination!!.id == R.id.stickerCategoryFragment }
        // Row 0 is the shop entry, row 1 the free category "Basics" (stickers 11 and 12).
        row(editor.findViewById(R.id.listStickerCategory), 1).performClick()
        // Opening Basics navigates to the sticker fragment, whose list should then hold the
        // category's two stickers.
        idleUntil { editor.navController.currentDestination!!.id == R.id.stickerFragment }
        val stickers = editor.findViewById<RecyclerView>(R.id.listSticker)
        idleUntil { stickers.adapter!!.itemCount == 2 }
        val dao = DatabaseModule.provideEternalDatabase(app).dao
        // Reads the sticker history on the IO dispatcher and keeps only the sticker ids, in the
        // order the DAO returns them.
        fun stored() = runBlocking(Dispatchers.IO) { dao.getHistoryStickers() }.map { it.stickerId }

        row(stickers, 0).performClick()
        // Waiting for exactly [11] after the first tap ensures the second tap is stored later, so
        // the order checked below follows the order of the taps.
        idleUntil { stored() == listOf(11L) }
        row(stickers, 1).performClick()
        // The wait only needs two entries. The exact check that follows then fails with the actual
        // list if the order is wrong or an id repeats, instead of timing out.
        idleUntil { stored().size >= 2 }
        assertEquals(listOf(12L, 11L), stored())
    }

    @Test
    fun aDiaryLeftInTheEditorIsKeptAndOpensAgainAtTheNextStart() {
        val left = editor()
        typeOnServedFrame(left.get(), "Draft by the sea")
        // Pausing and stopping the editor without finishing it leaves the draft behind. The wait
        // ends when the draft id is in the preferences and some file under cache_diary, searched
        // recursively, holds the typed text.
        left.pause().stop()
        idleUntil { PreferenceUtils.getPreferences(app).contains("pref_cache_diary_id") &&
            File(app.filesDir, "cache_diary").walk().any { it.isFile && it.readText().contains("Draft by the sea") } }

        // The next start: home's start-up step finds the draft and opens the editor on it (diary id 0).
        val (host, _) = home()
        // A fresh home screen stands for the next start. Its start-up step launches the editor for
        // result without any tap, so the test waits for that start to be recorded.
        idleUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(200, started.requestCode)
        // The draft is opened with diary_id 0. The default of -1 would show that the extra was
        // missing.
        assertEquals(0L, started.intent.getLongExtra("diary_id", -1L))
        val editor = Robolectric.buildActivity(WorkActivity::class.java, started.intent).setup().visible().get()
        // The reopened editor must show the draft's text and nothing else across its text areas.
        idleUntil { texts(editor) == listOf("Draft by the sea") }
    }

    /** The row at [position], laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        // Measuring and laying out the list at a fixed 1080 by 1920 on every check creates view
        // holders for the rows that fit. A position outside that area keeps the wait going.
        idleUntil {
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
