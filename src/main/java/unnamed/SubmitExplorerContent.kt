/*
 * Injectable use case that submits a content string to the explorer repository, returning nothing.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class SubmitExplorerContent @javax.inject.Inject constructor(coroutineContext: CoroutineContext,
	private val repo: ExplorerRepository
): UseCase<String, Unit>(coroutineContext) {
	override suspend fun create(content: String) {
		repo.submit(content)
	}
}
