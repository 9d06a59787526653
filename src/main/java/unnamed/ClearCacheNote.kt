/*
 * Use case that asks the note cache to clear cached notes, passing through whether images are
 * cleared too.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ClearCacheNote(coroutineContext: CoroutineContext,
	private val repo: NoteCache
): UseCase<Boolean, Unit>(coroutineContext) {
	override suspend fun create(clearImageCache: Boolean) {
		repo.clearCachedNote(clearImageCache)
	}
}
