package unnamed

import com.dornenex.toxx.data.db.ToxxEternalDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

internal class TimerRepoImpl(
    private val database: ToxxEternalDatabase,
    private val timerMapper: TimerMapper
) : TimerRepository {

    private val timerDao = database.getDao()

    override suspend fun getTimersSnapshot(): List<TimerEntity> =
        timerDao.getTimers().map { it.transform(timerMapper) }

    override suspend fun getTimer(id: Long): TimerEntity? =
        timerDao.getTimer(id)?.transform(timerMapper)


    /**
     * An id of 0 marks a new timer: it is inserted and the returned insert result is passed back;
     * any other id updates that row and returns the same id.
     */
    override suspend fun addOrUpdateTimer(mood: TimerEntity): Long {
        return mood.let {
            if (it.id != 0L) {
                val existing = timerDao.getTimer(it.id)
                timerDao.updateTimer(
                    it.transform(timerMapper).copy(
                        requireSync = true,
                        requireSyncImage = existing?.requireSyncImage == true
                    )
                )
                it.id
            } else {
                // A new timer goes last: with 3 timers it gets order 3. A null count counts as 0.
                val size = timerDao.countMoods() ?: 0
                timerDao.insertTimer(
                    it.transform(timerMapper).copy(
                        order = size, requireSync = true, requireSyncImage = false
                    )
                )
            }
        }
    }

    override suspend fun updateTimerFormat(
        moodId: Long,
        deleted: Int
    ) {
        val existing = timerDao.getTimer(moodId)
        existing?.let {
            timerDao.updateTimer(
                it.copy(
                    deleted = deleted
                )
            )
        }

    }


    /**
     * requireSyncImage is true only when recordId is Long.MIN_VALUE and the file name changed;
     * otherwise it is set to false.
     */
    override suspend fun updateTimerStyle(
        moodId: Long,
        recordId: Long,
        fileName: String,
        textColor: Int
    ) {
        val existing = timerDao.getTimer(moodId)
        existing?.let {
            timerDao.updateTimer(
                it.copy(
                    rId = recordId,
                    fileName = fileName,
                    textColor = textColor,
                    requireSync = true,
                    requireSyncImage = recordId == Long.MIN_VALUE && it.fileName != fileName
                )
            )
        }
    }

    override fun getTimers(): Flow<List<TimerEntity>> =
        timerDao.observeTimers().map { it.transform(timerMapper) }

    override suspend fun updatePositions(orders: List<Pair<Long, Int>>) {
        // All order changes run in one transaction, so a failure leaves none of them applied.
        database.runInTransaction {
            orders.forEach { s ->
                timerDao.updateTimerOrder(s.first, s.second)
            }
        }
    }

    override suspend fun hideById(id: Long) {
        database.runInTransaction {
            // runInTransaction takes a plain block, so the suspend calls run blocking inside it.
            runBlocking {
                timerDao.getTimer(id)?.let {
                    timerDao.updateTimer(it.copy(requireSync = true))
                }
            }
        }
    }

    override suspend fun deleteById(id: Long) {
        timerDao.deleteTimer(id)
    }
}
