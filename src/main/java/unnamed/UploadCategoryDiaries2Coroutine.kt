/*
 * Asks SyncApi.uploadCategoryDiaries2 to upload category diaries for the start to end range and
 * completes with Unit, discarding any value the API returns.
 */
package unnamed

import kotlin.coroutines.Continuation

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
class UploadCategoryDiaries2Coroutine(
	val repository: DataSyncRepoImpl,
	val start: Long,
	val end: Long,
	completion: Continuation<Any?>
) : SuspendLambda(1, completion) {
	var label: Int = 0

	override fun create(completion: Any?): Any? = UploadCategoryDiaries2Coroutine(repository, start, end, completion as Continuation<Any?>).invokeSuspend(Unit)

	override fun invokeSuspend(result: Any?): Any {
		val suspendedVariable = CoroutineSingletons.COROUTINE_SUSPENDED

		when (label) {
			0 -> {
				rethrowFailure(result)
				val api = repository.serviceLocator.get(SyncApi::class.java)

				label = 1

				// Only COROUTINE_SUSPENDED stops here; a non-suspended result falls out of the
				// when and the method returns Unit, and after a resume, step 1 also ends in Unit.
				if (api.uploadCategoryDiaries2(start = start, end = end, this) === suspendedVariable) return suspendedVariable
			}

			1 -> rethrowFailure(result)
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}

		return Unit
	}
}
