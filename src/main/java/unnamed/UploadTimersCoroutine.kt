/*
 * Sends one timer to the server, choosing update or insert by the shared serverId ref. A non-zero
 * serverId means the server already has the timer, so updateTimer is called and its response
 * ignored. Zero means insertTimer, whose response id is written back into serverId for the caller
 * to see. label 1 marks a pending insert and label 2 a pending update.
 */
package unnamed

import com.dornenex.toxx.data.data.UploadTimerResponse
import kotlin.coroutines.Continuation

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
class UploadTimersCoroutine(
	val serverId: CountdownRef,
	val repository: DataSyncRepoImpl,
	val timer: TimerData,
	completion: Continuation<Any?>
) : SuspendLambda(1, completion) {
	var label: Int = 0

	override fun create(completion: Any?): Any? {
		return UploadTimersCoroutine(serverId, repository, timer, completion as Continuation<Any?>).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any {
		val suspendedVariable = CoroutineSingletons.COROUTINE_SUSPENDED
		var result = result
		val uploadedId: Long

		when (label) {
			0 -> {
				rethrowFailure(result)

				// A timer already known to the server is updated, otherwise it is inserted
				if (serverId.value != 0L) {
					val api = repository.serviceLocator.get(SyncApi::class.java)
					val id = serverId.value
					val title = timer.title
					// Dates go as whole epoch seconds in a string, so an instant 1999 ms after the
					// epoch becomes "1"; a missing end date is sent as "0".
					val start_date = (timer.startDate.toInstant().toEpochMilli() / 1000).toString()
					val end_date = timer.endDate?.let { (it.toInstant().toEpochMilli() / 1000).toString() } ?: "0"
					// Non-positive style ids are sent as 0, so -3 becomes 0 while 5 stays 5.
					val style_id = timer.styleId.takeIf { it > 0 } ?: 0L
					// order is 1 only for the timer whose id matches LatestSyncTimer.timerId, and
					// 0 otherwise.
					val order = if (LatestSyncTimer.timerId.get() == timer.id) 1 else 0

					label = 2

					result = api.updateTimer(
						id = id,
						title = title,
						start_date = start_date,
						end_date = end_date,
						styleId = style_id,
						order = order,
						this
					)
					if (result === suspendedVariable) return suspendedVariable
				} else {
					val api = repository.serviceLocator.get(SyncApi::class.java)
					val title = timer.title
					val start_date = (timer.startDate.toInstant().toEpochMilli() / 1000).toString()
					val end_date = timer.endDate?.let { (it.toInstant().toEpochMilli() / 1000).toString() } ?: "0"
					val style_id = timer.styleId.takeIf { it > 0 } ?: 0L
					val order = if (LatestSyncTimer.timerId.get() == timer.id) 1 else 0
					label = 1

					result = api.insertTimer(
						title = title,
						start_date = start_date,
						end_date = end_date,
						styleId = style_id,
						order = order,
						this
					)

					if (result === suspendedVariable) return suspendedVariable
					uploadedId = (result as UploadTimerResponse).id
					serverId.value = uploadedId
				}
			}

			1 -> {
				rethrowFailure(result)
				// The insert finished after a suspension, so the id from the UploadTimerResponse
				// is stored just as on the direct path.
				uploadedId = (result as UploadTimerResponse).id
				serverId.value = uploadedId
			}

			2 -> rethrowFailure(result)
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}

		return Unit
	}
}
