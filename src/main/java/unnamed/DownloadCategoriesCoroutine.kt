/*
 * Fetches one page of categories from SyncApi for userId 1 as a two-step suspend state machine:
 * label 0 starts the call, and label 1 returns whatever value the call resumed with.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DownloadCategoriesCoroutine(
	val repository: DataSyncRepoImpl,
	val page: Counter,
	val pageSize: Int,
	completion: Continuation<Any?>
) : ArityLambda(1, completion) {
	var label: Int = 0

	override fun create(completion: Any?): Any? = DownloadCategoriesCoroutine(repository, page, pageSize, completion as Continuation<Any?>).invokeSuspend(Unit)

	override fun invokeSuspend(result: Any?): Any? {
		val suspendedVariable = COROUTINE_SUSPENDED

		when (label) {
			0 -> {
				rethrowFailure(result)

				val api = repository.serviceLocator.get(SyncApi::class.java)
				// The counter is read once when the request starts, so later changes to it do not
				// alter the page this request asks for.
				val page = page.value
				label = 1

				val categories = api.downloadCategories(userId = 1, page = page, pageSize = pageSize, this)
				return if (categories === suspendedVariable) suspendedVariable else categories
			}

			1 -> {
				rethrowFailure(result)

				return result
			}

			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
	}
}
