/*
 * Stores timers through the database DAO, converting rows to TimerEntity with timerMapper on reads
 * and back with toData on writes. Most writes set requireSync so changed rows can be picked up for
 * syncing, but updateStatus and deleteById do not. Display order is an integer per row, assigned
 * at insert time and rewritten by updatePositions and pinTimerById.
 */
package unnamed

import com.dornenex.toxx.data.db.ToxxEternalDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

internal class TimerRepoImpl(
    private val database: ToxxEternalDatabase,
    private val timerMapper: TimerMapper
) : StickerDao {

    internal val timerDao = database.dao

    override suspend fun getAll(): List<TimerEntity> =
        timerDao.getTimers().map { it.mapWith(timerMapper) }

    override suspend fun getById(id: Long): TimerEntity? =
        timerDao.getTimer(id)?.mapWith(timerMapper)


    /**
     * A nonzero id updates the row in place and returns that id, keeping the stored
     * requireSyncImage (false if no row exists). An id of 0 inserts a new row at the end, so with
     * 3 rows its order becomes 3, and returns the DAO's insert result.
     */
    override suspend fun insert(mood: TimerEntity): Long {
        return mood.let {
            if (it.id != 0L) {
                val existing = timerDao.getTimer(it.id)
                timerDao.updateTimer(
                    timerMapper.toData(it).copy(
                        requireSync = true,
                        requireSyncImage = existing?.requireSyncImage == true
                    )
                )
                it.id
            } else {
                val size = timerDao.countTimers() ?: 0
                timerDao.insertTimer(
                    timerMapper.toData(it).copy(
                        order = size, requireSync = true, requireSyncImage = false
                    )
                )
            }
        }
    }

    /**
     * Writes deleted into format without flagging the row for sync. An unknown id changes nothing.
     */
    override suspend fun updateStatus(
        moodId: Long,
        deleted: Int
    ) {
        val existing = timerDao.getTimer(moodId)
        existing?.let {
            timerDao.updateTimer(
                it.copy(
                    format = deleted
                )
            )
        }

    }


    override suspend fun updateRecord(
        moodId: Long,
        recordId: Long,
        fileName: String?,
        textColor: Int
    ) {
        val existing = timerDao.getTimer(moodId)
        existing?.let {
            timerDao.updateTimer(
                it.copy(
                    styleId = recordId,
                    styleResourceName = fileName,
                    textColorOnCustomImage = textColor,
                    requireSync = true,
                    requireSyncImage = recordId == Long.MIN_VALUE && it.styleResourceName != fileName
                )
            )
        }
    }

    override fun observeAll(): Flow<List<TimerEntity>> =
        timerDao.observeTimers().map { it.mapList(timerMapper) }

    override suspend fun updatePositions(orders: List<Pair<Long, Int>>) {
        // runInTransaction takes a blocking callback, so runBlocking runs the suspending DAO calls
        // inside it on the same thread, keeping all order updates in one transaction.
        database.runInTransaction {
            runBlocking {
                orders.forEach { s ->
                    timerDao.updateTimerOrder(s.first, s.second)
                }
            }
        }
    }

    /**
     * Only sets requireSync on an existing row; nothing else about the timer is changed.
     */
    override suspend fun hideById(id: Long) {
        database.runInTransaction {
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

    /**
     * Moves the timer to the front and gives orders that count down. With 4 timers, the pinned one
     * gets 3 and the rest get 2, 1 and 0 in the order getTimers returned them. Only rows whose
     * order changed are written, and an unknown id stops after hideById.
     */
    override suspend fun pinTimerById(timerId: Long) {
        hideById(timerId)
        val timers = timerDao.getTimers()
        val pinnedTimer = timers.find { it.id == timerId } ?: return
        val newTimers = (listOf(pinnedTimer) + timers.filter { it.id != timerId })
        val totalCount = newTimers.size
        // Highest order goes to the first (pinned) timer
        newTimers.forEachIndexed { index, timer ->
            val newOrder = (totalCount - 1) - index
            if (newOrder != timer.order) {
                timerDao.updateTimer(timer.copy(order = newOrder))
            }
        }
    }
}

/**
 * TimerData is a Java class without Kotlin's copy(): the named form the repository uses, on its
 * positional constructor.
 */
private fun TimerData.copy(
    order: Int = this.order,
    format: Int = this.format,
    styleId: Long = this.styleId,
    styleResourceName: String? = this.styleResourceName,
    textColorOnCustomImage: Int = this.textColorOnCustomImage,
    requireSync: Boolean = this.requireSync,
    requireSyncImage: Boolean = this.requireSyncImage
) = TimerData(
    id, name, targetDateTime, endDateTime, order, format, styleId, styleResourceName,
    textColorOnCustomImage, serverId, requireSync, requireSyncImage
)
