/*
 * Use case that passes a list of id-and-position pairs to the sticker store so it rewrites their
 * positions.
 */
package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class ChangeTimerOrder @Inject constructor(
    coroutineContext: CoroutineContext, private val repo: StickerDao
) : UseCase<List<Pair<Long, Int>>, Unit>(
    coroutineContext
) {
    override suspend fun create(params: List<Pair<Long, Int>>) {
        repo.updatePositions(params)
    }
}
