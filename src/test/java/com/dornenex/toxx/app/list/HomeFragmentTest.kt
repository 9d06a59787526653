package com.dornenex.toxx.app.list

import android.graphics.Bitmap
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
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.Article
import unnamed.CalendarDayItem
import unnamed.DiaryItem
import unnamed.PreferenceUtils

/** The home screen, the nav graph's start, hosted with the app's Dagger graph over the stored diaries. */
@RunWith(FirstRunRunner::class)
class HomeFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()

    @Test
    fun aSavedDiaryShowsInTheHomeList() {
        val preferences = PreferenceUtils.getPreferences(app)
        val diaries = RepositoryModule.provideDiaryRepository(app, preferences,
            RepositoryModule.provideArticleMapper(app), RepositoryModule.provideDiaryMetaDataMapper(),
            Lazy { RepositoryModule.provideCharCountCalculator() })
        val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val diary = runBlocking { diaries.saveDiary(Article(emptyList()), image, -1L, 0L).diary }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_main)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.fragments.single() as HomeFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.listHomeContent)
        list.shows { (it as? DiaryItem)?.entity?.id == diary.id }

        // The mode switch lists the diaries by day.
        fragment.requireView().findViewById<View>(R.id.btnHomeChangeMode).performClick()
        list.shows { (it as? CalendarDayItem)?.entries?.map { d -> d.id } == listOf(diary.id) }
    }

    /** Waits until the list holds an item [matches] takes (the loads hop to the IO threads and back). */
    private fun RecyclerView.shows(matches: (GenericItem) -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            val adapter = adapter as FastAdapter<GenericItem>
            if ((0 until adapter.itemCount).any { matches(adapter.getItem(it)!!) }) return
            Thread.sleep(10)
        }
        throw AssertionError("not in the home list")
    }
}
