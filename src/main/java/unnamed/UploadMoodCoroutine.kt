/*
 * Uploads one mood and mirrors the result in the local DAO. A mood without a moodId is created via
 * uploadMood and its new id is saved locally; then updateMood sends state and content, and a last
 * DAO update clears needsSync. label marks the pending call: 1 is create, 2 the first save, 3 the
 * update and 4 the final save.
 */
package unnamed

import com.dornenex.toxx.data.data.UploadMoodResponse
import kotlin.coroutines.Continuation

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
class UploadMoodCoroutine(
	val moodId: MutableState<Long?>,
	val repository: DataSyncRepoImpl,
	val mood: Mood,
	val dao: ToxxEternalDao,
	completion: Continuation<Any?>
) : SuspendLambda(1, completion) {
	var label: Int = 0

	var savedLabel: Int = 0

	override fun create(completion: Any?): Any? {
		return UploadMoodCoroutine(moodId, repository, mood, dao, completion as Continuation<Any?>).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any {
		val suspendedVariable = CoroutineSingletons.COROUTINE_SUSPENDED
		var result = result
		var savedLabel = 0

		when (label) {
			0 -> {
				rethrowFailure(result)

				if (moodId.value == null) {
					val api = repository.serviceLocator.get(SyncApi::class.java)

					val used = mood.state
					val date = mood.date.toInstant().epochSecond.toString()
					label = 1

					result = api.uploadMood(state = used, date = date, this)
					if (result === suspendedVariable) return suspendedVariable
				}
			}

			1 -> rethrowFailure(result)

			2 -> {
				savedLabel = this.savedLabel
				rethrowFailure(result)
			}

			3 -> rethrowFailure(result)

			4 -> {
				rethrowFailure(result)
				return Unit
			}

			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}

		// The mood was just created on the server: keep its server id locally
		if (label == 1) {
			val response = result as UploadMoodResponse
			moodId.value = response.id
			val created = mood.copy(serverId = moodId.value)
			this.savedLabel = 1
			label = 2

			if (dao.update(created, this) === suspendedVariable) return suspendedVariable
			savedLabel = 1
		}

		if (label == 0 || label == 2) {
			// For a newly created mood with no content the work ends here, and both updateMood and
			// the final needsSync=false save are skipped; a mood that already had an id goes on
			// even without content.
			if (mood.content == null && savedLabel != 0) return Unit

			val api = repository.serviceLocator.get(SyncApi::class.java)
			val id = moodId.value!!
			// A state of 0 is sent as null, so 0L becomes null while 3L is sent as 3; blank
			// content is likewise sent as null.
			val state = mood.state.takeIf { it != 0L }
			val content = mood.content
			label = 3

			if (api.updateMood(id, state, if (content.isNullOrBlank()) null else content, this) === suspendedVariable) return suspendedVariable
		}

		val synced = mood.copy(serverId = moodId.value, needsSync = false)
		label = 4

		if (dao.update(synced, this) === suspendedVariable) return suspendedVariable

		return Unit
	}
}
