package unnamed

import com.dornenex.toxx.data.db.ToxxEternalDatabase
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/** Whether the timers are kept in a database in memory (Room gives such a database no file name). */
class IsUsingInMemoryDatabase @Inject constructor(
    coroutineContext: CoroutineContext,
    private val database: ToxxEternalDatabase
) : UseCase<Unit, Boolean>(coroutineContext) {

    override suspend fun create(params: Unit): Boolean = database.openHelper.databaseName == null
}
