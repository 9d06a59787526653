/*
 * Builds a bare activity that hosts the main nav graph and takes the view-model factory from its
 * HomeFragment start screen. It then gets the change-mood and mood-list view models, both scoped
 * to that activity, so they share the same graph. A mood set and saved through the change model
 * must then appear both in the list model's LiveData and in the stored moods awaiting sync.
 */
package com.dornenex.toxx.app.list.mood

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import com.dornenex.toxx.app.list.HomeFragment
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.presentation.mood.ChangeMoodViewModel
import com.dornenex.toxx.presentation.mood.MoodListViewModel
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.MoodImage

/** The change-mood and mood-list view models as the app's Dagger graph makes them, over the stored moods. */
@RunWith(FirstRunRunner::class)
class ChangeMoodTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()

    @Test
    fun aMoodPickedForADayIsStoredForSyncAndListed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_main)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // single() throws unless the host holds exactly one fragment, and the cast needs the start
        // destination to be HomeFragment.
        val factory = (host.childFragmentManager.fragments.single() as HomeFragment).viewModelFactory
        val change = ViewModelProvider(activity, factory)[ChangeMoodViewModel::class.java]
        val list = ViewModelProvider(activity, factory)[MoodListViewModel::class.java]
        // The observer keeps the list's LiveData active, so it takes in stored moods while the
        // loop below polls it.
        list.moods.observeForever { }

        change.selectedMood.observeForever { }
        change.setMood(MoodImage(3, "Happy", "", ""))
        change.save(LocalDate.of(2024, 5, 3))
        // This allows up to 300 passes 10 ms apart, about 3 s, each running posted main-thread
        // work; once the list has moods, return@repeat only ends that pass.
        repeat(300) {
            if (list.moods.value?.isNotEmpty() == true) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf(LocalDate.of(2024, 5, 3) to "Happy"),
            list.moods.value?.map { it.date.toLocalDate() to it.image.text })
        // Reads the database directly on the IO dispatcher, so the saved mood's image id 3 must be
        // among those awaiting sync.
        val stored = runBlocking(Dispatchers.IO) { DatabaseModule.provideEternalDatabase(app).dao.getMoodsRequiringSync() }
        assertEquals(listOf(3L), stored.map { it.imageId })
    }
}
