/*
 * Inserts a timer into the eternal database, which already holds its example rows. It checks that
 * the new timer gets the next order and is marked for sync, moves it to position 0 with
 * updatePositions, then deletes it and checks that only it was removed. The whole test runs inside
 * runBlocking on Dispatchers.IO.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimerRepoImplTest {

    @Test
    fun newTimerGoesLastThenMovesFirstAndIsDeleted() = runBlocking(Dispatchers.IO) {
        val db = DatabaseModule.provideEternalDatabase(ApplicationProvider.getApplicationContext())
        val repo = RepositoryModule.provideTimerRepository(db)
        val date = OffsetDateTime.parse("2030-01-01T00:00:00+08:00")
        // The database starts with the 4 example timers, orders 0..3.
        val id = repo.insert(TimerEntity(0, "exam", date, null, 0, 0, 1, "style_1", 0, null)) as Long
        val added = repo.getById(id) as TimerEntity
        assertEquals(4, added.order)
        // Reads the row through the DAO to check the sync flag.
        assertEquals(true, db.dao.getTimer(id)!!.requireSync)

        // Each pair gives a timer id and its new order.
        repo.updatePositions(listOf(id to 0))
        assertEquals(0, (repo.getById(id) as TimerEntity).order)

        repo.deleteById(id)
        // Four remaining rows means only the inserted timer was removed.
        assertEquals(4, (repo.getAll() as List<*>).size)
        db.close()
    }
}
