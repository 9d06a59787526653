package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/** One timer by its id; null when there is none. */
class GetTimer @Inject constructor(
    coroutineContext: CoroutineContext,
    private val repo: StickerDao
) : UseCase<Long, TimerEntity?>(coroutineContext) {

    override suspend fun create(params: Long): TimerEntity? = repo.getById(params)
}
