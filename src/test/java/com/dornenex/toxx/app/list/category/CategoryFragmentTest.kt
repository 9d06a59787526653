/*
 * Drives the category screen of the nav_main graph with data stored directly through the
 * repository providers. The first test saves two diaries and a category holding both. It opens the
 * category from its home tile and checks the name, then the order of the diaries: later-saved
 * first, then reversed by the order control. The second test checks that the create button starts
 * the work editor with the category id. The third opens a category that was never saved and
 * expects a return to home. The polling helpers idle the main looper and sleep, because the loads
 * finish on IO threads.
 */
package com.dornenex.toxx.app.list.category

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.Article
import unnamed.CategoryCoverEntity
import unnamed.CategoryItemBinder
import unnamed.CloudSyncScheduler
import unnamed.DiaryItem
import unnamed.PreferenceUtils
import unnamed.SaveCategoryUseCase

/** The category screen, reached from a home category tile in the app's nav graph and Dagger graph. */
@RunWith(FirstRunRunner::class)
class CategoryFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()
    private val preferences = PreferenceUtils.getPreferences(app)
    private val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
    private val repo = RepositoryModule.provideCategoryRepository(app)

    @Test
    fun aCategoryTileOpensTheCategoryWithItsDiaries() {
        val diaries = RepositoryModule.provideDiaryRepository(app, preferences,
            RepositoryModule.provideArticleMapper(app), RepositoryModule.provideDiaryMetaDataMapper(),
            Lazy { RepositoryModule.provideCharCountCalculator() })
        val first = runBlocking { diaries.saveDiary(Article(emptyList()), image, -1L, 0L).diary }
        // The pause separates the two saves in time; the order checks below expect second before
        // first, and first before second after the toggle.
        Thread.sleep(5)
        val second = runBlocking { diaries.saveDiary(Article(emptyList()), image, -1L, 0L).diary }
        val save = RepositoryModule.provideSaveCategory(Dispatchers.IO, { it }, repo, CloudSyncScheduler(app, preferences))
        runBlocking {
            // Category 7 is named "Trips", and both diaries are then linked to it, so its screen
            // should list exactly these two ids.
            save.invoke(SaveCategoryUseCase.Params(7L, 1, "Trips", image, CategoryCoverEntity(3L, 2L, "u", "u", Color.RED)))
            repo.addItemToCategory(7L, first.id)
            repo.addItemToCategory(7L, second.id)
        }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_main)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // commitNow has already created the start screen's view, so the home list and its category
        // toggle are found through the host's view.
        val homeList = host.requireView().findViewById<RecyclerView>(R.id.listHomeContent)
        host.requireView().findViewById<android.view.View>(R.id.textCategory).performClick()
        // waitFor also lays the list out, which findViewHolderForAdapterPosition needs to return a
        // holder for the tile.
        val tile = homeList.waitFor { it is CategoryItemBinder && it.entity.id == 7L }
        homeList.findViewHolderForAdapterPosition(tile)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = host.childFragmentManager.primaryNavigationFragment as CategoryFragment
        val view = screen.requireView()
        val list = view.findViewById<RecyclerView>(R.id.listCategory)
        list.waitFor { it is DiaryItem }
        assertEquals("Trips", view.findViewById<TextView>(R.id.textCategoryName).text.toString())
        // The later-saved diary comes first before the order control is touched.
        assertEquals(listOf(second.id, first.id), list.ids())

        // The order control lists them oldest first.
        view.findViewById<android.view.View>(R.id.viewCategoryOrderArea).performClick()
        // Polls up to 300 rounds only while the order is not yet first, second. The loop never
        // throws, so the assertion after it reports a timeout.
        repeat(300) { if (list.ids() != listOf(first.id, second.id)) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(listOf(first.id, second.id), list.ids())
    }

    @Test
    fun theCreateButtonOfADiariesCategoryOpensTheWorkEditorInIt() {
        val save = RepositoryModule.provideSaveCategory(Dispatchers.IO, { it }, repo, CloudSyncScheduler(app, preferences))
        runBlocking { save.invoke(SaveCategoryUseCase.Params(8L, 1, "Diaries", image, CategoryCoverEntity(3L, 2L, "u", "u", Color.RED))) }
        val (activity, host) = open(8L)
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // Waits until the name is filled in, that is until category 8 has loaded, before the
        // create button is tapped.
        repeat(300) { if (view.findViewById<TextView>(R.id.textCategoryName).text.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        view.findViewById<android.view.View>(R.id.btnCategoryCreate).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.dornenex.toxx.app.work.WorkActivity", started.component!!.className)
        // A missing extra would read as the default 0 and fail this check.
        assertEquals(8L, started.getLongExtra("category_id", 0L))
    }

    @Test
    fun aCategoryThatIsGoneLeavesTheScreen() {
        val (_, host) = open(99L)
        // Category 99 was never saved. The loop waits while the screen is still dest_category, and
        // the assertion expects home afterwards.
        repeat(300) { if (host.navController.currentDestination!!.id == R.id.dest_category) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(R.id.dest_home, host.navController.currentDestination!!.id)
    }

    /**
     * Navigates straight to dest_category with the id's arguments, without going through a home
     * tile.
     */
    private fun open(categoryId: Long): Pair<AppCompatActivity, NavHostFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_main)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.navigate(R.id.dest_category, CategoryFragment.createArguments(categoryId))
        shadowOf(Looper.getMainLooper()).idle()
        return activity to host
    }

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.items() = (adapter as FastAdapter<GenericItem>).let { a -> (0 until a.itemCount).map { a.getItem(it)!! } }

    private fun RecyclerView.ids() = items().mapNotNull { (it as? DiaryItem)?.entity?.id }

    /** The position of the first item [matches] takes, once the loads (on the IO threads) have put it in. */
    private fun RecyclerView.waitFor(matches: (GenericItem) -> Boolean): Int {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val at = items().indexOfFirst(matches)
            // measure(0, 0) passes an UNSPECIFIED spec, and the 1000 by 2000 layout makes the list
            // bind holders for its visible positions. Without this, a holder lookup at the
            // returned position can come back null.
            if (at >= 0) { measure(0, 0); layout(0, 0, 1000, 2000); return at }
            Thread.sleep(10)
        }
        // Reached only after 300 rounds without a match.
        throw AssertionError("not in the list")
    }
}
