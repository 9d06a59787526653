/*
 * Shows ChangeMoodFragment for 3 May 2024 in a themed AppCompatActivity, clicks the first served
 * mood category, then that category's second sticker, confirms, and waits for the sheet to close.
 * It then builds its own mood repository over the same eternal and ephemeral databases and
 * preferences, and reads the moods stored between that day's local midnight and the next. Exactly
 * one mood, "Sad", is expected.
 */
package unnamed

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.data.ServedScreenTest
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The mood picker sheet: a category of the server's stickers picked, then a sticker, confirmed for a day, stores that day's mood. */
@RunWith(FirstRunRunner::class)
class ChangeMoodFragmentTest : ServedScreenTest() {
    @Test
    fun aPickedStickerIsStoredAsTheDaysMood() {
        // The theme is set before setup, so the activity and the sheet are styled with AppTheme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val day = LocalDate.of(2024, 5, 3)
        ChangeMoodFragment().apply { arguments = ChangeMoodFragment.createArguments(date = day) }
            .show(activity.supportFragmentManager, null)
        // Idling runs the pending transaction that adds the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.single() as ChangeMoodFragment
        val root = sheet.requireView()
        // R.id.list holds the categories and R.id.listCategory the stickers, as the clicks below
        // use them.
        val categories = root.findViewById<RecyclerView>(R.id.list)
        val stickers = root.findViewById<RecyclerView>(R.id.listCategory)

        idleUntil { categories.childCount == 2 }
        categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { stickers.childCount == 2 }
        stickers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The confirm click waits until a mood has been selected.
        idleUntil { sheet.viewModel.selectedMood.value != null }
        root.findViewById<android.view.View>(R.id.confirm).performClick()
        idleUntil { activity.supportFragmentManager.fragments.isEmpty() }

        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        val app = activity.application
        val preferences = PreferenceUtils.getPreferences(app)
        // A fresh repository, built apart from the sheet, reads what the sheet stored.
        val repo = RepositoryModule.provideMoodRepository(DatabaseModule.provideEternalDatabase(app), Dispatchers.IO, { it },
            appRetrofit(app, preferences), DatabaseModule.provideEphemeralDatabase(app), preferences)
        val zone = ZoneId.systemDefault()
        // Both bounds are local midnights in the system zone, for example 2024-05-03T00:00 up to
        // 2024-05-04T00:00.
        val stored = runBlocking { repo.getMoodsSnapshot(day.atStartOfDay(zone).toInstant(), day.plusDays(1).atStartOfDay(zone).toInstant()) }
        assertEquals(listOf("Sad"), stored.map { it.image.text })
    }
}
