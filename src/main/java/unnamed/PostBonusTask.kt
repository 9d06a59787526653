/*
 * Records progress on a bonus task when a scheduled post falls on today's local date. It loads the
 * bonus screen and picks the first task whose type matches the params. A non-pending task is
 * completed through the repository and the screen refreshed; its bonus is claimed only once the
 * incremented progress reaches the target. A pending, uncompleted task is claimed directly. Any
 * screen or repository failure is returned as is, and the user property refresh runs only after a
 * successful claim.
 */
package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.coroutines.CoroutineContext

class PostBonusTask(
    coroutineContext: CoroutineContext,
    private val getBonusScreen: GetBonusScreen,
    private val bonusRepo: BonusRepository,
    private val tryToRefreshUserProperty: TryToRefreshUserProperty,
) : UseCase<PostBonusTask.Params, DataResult<Unit>>(coroutineContext) {

    override suspend fun create(params: Params): DataResult<Unit> {
        val postDate = Instant.ofEpochMilli(params.scheduleTime).atZone(ZoneId.systemDefault()).toLocalDate()

        // Both dates use the system default zone, so this compares calendar days: a schedule time
        // from yesterday evening is skipped with a plain success.
        if (LocalDate.now() != postDate) {
            return DataResult.Success(Unit)
        }

        val screenResult = getBonusScreen()
        if (screenResult is DataResult.Failure) {
            return screenResult
        }
        require(screenResult is DataResult.Success)
        val bonusRemoteScreen = screenResult.data
        val bonusTask = bonusRemoteScreen.tasks.find { it.type == params.bonusTaskType }

        // no task of this type on the bonus screen
        if (bonusTask == null) {
            return DataResult.Success(Unit)
        }

        if (!bonusTask.isPending) {
            val updateResult = bonusRepo.completeTask(bonusTask)
            if (updateResult is DataResult.Failure) {
                return updateResult
            }
            require(updateResult is DataResult.Success)
            getBonusScreen.refresh()
            // Uses the progress read before completion, e.g. progress 2 with target 3 gives 3,
            // which is not below 3, so the bonus is claimed; progress 0 gives 1 and returns early.
            val nextProgress = bonusTask.progress + 1
            if (nextProgress < bonusTask.targetCount) {
                return DataResult.Success(Unit)
            }
            // Same task with only the progress replaced by the incremented value, so the claim
            // sees the reached target.
            val updatedTask = BonusTask(
                id = bonusTask.id,
                type = bonusTask.type,
                targetCount = bonusTask.targetCount,
                progress = nextProgress,
                title = bonusTask.title,
                description = bonusTask.description,
                reward = bonusTask.reward,
                iconImageUrl = bonusTask.iconImageUrl,
                isCompleted = bonusTask.isCompleted,
            )
            val saveResult = bonusRepo.claimTaskBonus(updatedTask)
            if (saveResult is DataResult.Failure) {
                return saveResult
            }
        } else if (!bonusTask.isCompleted) {
            // Pending tasks are claimed as fetched, without completing them first.
            val saveResult = bonusRepo.claimTaskBonus(bonusTask)
            if (saveResult is DataResult.Failure) {
                return saveResult
            }
        } else {
            return DataResult.Success(Unit)
        }

        tryToRefreshUserProperty()
        return DataResult.Success(Unit)
    }

    data class Params(
        val bonusTaskType: Int,
        val scheduleTime: Long,
    )
}
