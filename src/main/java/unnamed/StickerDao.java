/*
 * Declares the storage operations for timer entities: a Flow of the full list, plus lookups,
 * insert, delete, hide and several kinds of update. Each Continuation parameter marks a suspending
 * call whose result arrives through it, such as the Long that insert produces.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
public interface StickerDao {

    Flow<List<TimerEntity>> observeAll();

    Object getAll(Continuation<? super List<TimerEntity>> continuation);

    Object getById(long id, Continuation<? super TimerEntity> continuation);

    Object insert(TimerEntity timerEntity, Continuation<? super Long> continuation);

    Object deleteById(long id, Continuation<? super Unit> continuation);

    Object hideById(long id, Continuation<? super Unit> continuation);

    Object updateStatus(long id, int status, Continuation<? super Unit> continuation);

    Object updateRecord(long id, long secondId, String text, int value, Continuation<? super Unit> continuation);

    Object updatePositions(List<Pair<Long, Integer>> list, Continuation<? super Unit> continuation);

    /** Puts the timer first (highest order) and marks it for sync. */
    Object pinTimerById(long id, Continuation<? super Unit> continuation);
}
