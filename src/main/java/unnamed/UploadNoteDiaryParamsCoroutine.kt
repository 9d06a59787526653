/*
 * Builds upload parameters with UploadParamsApi.build(type = 8) and returns them; the instance
 * runs once through step 0 and, if it suspended, finishes in step 1.
 */
package unnamed

import kotlin.coroutines.Continuation

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
class UploadNoteDiaryParamsCoroutine(
	val repository: DataSyncRepoImpl,
	completion: Continuation<Any?>
) : SuspendLambda(1, completion) {
	var label: Int = 0

	/**
	 * Each call makes a separate instance, so label state is never shared between two requests
	 * made through create.
	 */
	override fun create(completion: Any?): Any? = UploadNoteDiaryParamsCoroutine(repository, completion as Continuation<Any?>).invokeSuspend(Unit)

	override fun invokeSuspend(result: Any?): Any? {
		val suspendedVariable = CoroutineSingletons.COROUTINE_SUSPENDED

		when (label) {
			0 -> {
				rethrowFailure(result)

				val paramsApi = repository.serviceLocator.get(UploadParamsApi::class.java)
				label = 1

				val params = paramsApi.build(type = 8, this)
				return if (params === suspendedVariable) suspendedVariable else params
			}

			1 -> {
				rethrowFailure(result)

				return result
			}

			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
	}
}
