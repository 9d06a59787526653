/*
 * Loads one page of notes from SyncApi.downloadNotes and yields the records, either directly when
 * the call does not suspend or from the resumed result in step 1.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DownloadNotesCoroutine(
	val repository: DataSyncRepoImpl,
	val page: Counter,
	val pageSize: Int,
	completion: Continuation<Any?>
) : ArityLambda(1, completion) {
	var label: Int = 0

	override fun create(completion: Any?): Any? = DownloadNotesCoroutine(repository, page, pageSize, completion as Continuation<Any?>).invokeSuspend(Unit)

	override fun invokeSuspend(result: Any?): Any? {
		val suspendedVariable = COROUTINE_SUSPENDED

		when (label) {
			0 -> {
				rethrowFailure(result)

				val api = repository.serviceLocator.get(SyncApi::class.java)
				// Copies the Counter's current value, so the request uses the page number in force
				// at the moment it starts.
				val page = page.value
				label = 1

				val records = api.downloadNotes(page = page, pageSize = pageSize, this)
				return if (records === suspendedVariable) suspendedVariable else records
			}

			1 -> {
				rethrowFailure(result)

				return result
			}

			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
	}
}
