/*
 * Hosts the nav_main graph in a plain activity and checks what the home list shows after data is
 * written straight through the repository providers. One test stores a diary and looks for it in
 * the list, then in the by-day listing that the mode switch brings up. The other stores three
 * categories and expects the add tile to be locked. home() must run first, because it sets the
 * host that shownHome() reads. shows() polls the adapter because the loads finish off the main
 * thread.
 */
package com.dornenex.toxx.app.list

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.AddCategoryItem
import unnamed.Article
import unnamed.CalendarDayItem
import unnamed.CategoryCoverEntity
import unnamed.CategoryItemBinder
import unnamed.CloudSyncScheduler
import unnamed.DiaryItem
import unnamed.PreferenceUtils
import unnamed.SaveCategoryUseCase

/** The home screen, the nav graph's start, hosted with the app's Dagger graph over the stored diaries. */
@RunWith(FirstRunRunner::class)
class HomeFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()
    private val preferences = PreferenceUtils.getPreferences(app)
    private val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    private lateinit var host: NavHostFragment

    /**
     * commitNow attaches the host at once, so the graph's start screen exists before shownHome
     * idles and looks it up.
     */
    private fun home(): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host = NavHostFragment.create(R.xml.nav_main)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return shownHome()
    }

    /**
     * single() fails unless the child manager holds exactly one fragment, so it is called only
     * after idling lets any navigation finish.
     */
    private fun shownHome(): View {
        shadowOf(Looper.getMainLooper()).idle()
        return (host.childFragmentManager.fragments.single() as HomeFragment).requireView()
    }

    @Test
    fun aSavedDiaryShowsInTheHomeList() {
        val diaries = RepositoryModule.provideDiaryRepository(app, preferences,
            RepositoryModule.provideArticleMapper(app), RepositoryModule.provideDiaryMetaDataMapper(),
            Lazy { RepositoryModule.provideCharCountCalculator() })
        // The returned diary's id is what the list items are matched against below.
        val diary = runBlocking { diaries.saveDiary(Article(emptyList()), image, -1L, 0L).diary }

        val view = home()
        val list = view.findViewById<RecyclerView>(R.id.listHomeContent)
        list.shows { (it as? DiaryItem)?.entity?.id == diary.id }

        // The mode switch opens home again, listing the diaries by day.
        view.findViewById<View>(R.id.btnHomeChangeMode).performClick()
        // The switch replaces the screen, so the list is looked up again through shownHome()
        // rather than through the old view.
        shownHome().findViewById<RecyclerView>(R.id.listHomeContent)
            .shows { (it as? CalendarDayItem)?.entries?.map { d -> d.id } == listOf(diary.id) }
    }

    @Test
    fun theAddTileIsLockedAtThreeCategoriesForAUserWhoIsNotPro() {
        val save = RepositoryModule.provideSaveCategory(Dispatchers.IO, { it },
            RepositoryModule.provideCategoryRepository(app), CloudSyncScheduler(app, preferences))
        // Ids 1, 2 and 3 are each saved under runBlocking, so all three categories are stored
        // before home loads.
        for (id in 1L..3L) runBlocking {
            save.invoke(SaveCategoryUseCase.Params(id, 1, "c$id", image, CategoryCoverEntity(3L, 2L, "u", "u", Color.RED)))
        }

        val view = home()
        view.findViewById<View>(R.id.textCategory).performClick()
        val list = view.findViewById<RecyclerView>(R.id.listHomeContent)
        // The third tile is waited for first, so the add tile is checked against a list that
        // already holds all three categories.
        list.shows { it is CategoryItemBinder && it.entity.id == 3L }
        list.shows { it is AddCategoryItem && it.isLocked }
    }

    /** Waits until the list holds an item [matches] takes (the loads hop to the IO threads and back). */
    private fun RecyclerView.shows(matches: (GenericItem) -> Boolean) {
        // Up to 300 rounds of idling plus a 10 ms sleep, about 3 s of sleeping, before the
        // AssertionError.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            val adapter = adapter as FastAdapter<GenericItem>
            // Every position is read through getItem, and a null item would throw here.
            if ((0 until adapter.itemCount).any { matches(adapter.getItem(it)!!) }) return
            Thread.sleep(10)
        }
        throw AssertionError("not in the home list")
    }
}
