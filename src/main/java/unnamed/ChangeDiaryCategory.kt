/*
 * Moves a diary from its current category to a new one and keeps category membership and the diary
 * record in step. It then schedules a diary upload.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ChangeDiaryCategory(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val diaryRepo: DiaryRepository,
    private val categoryRepo: CategoryRepo,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository
) : BaseUseCase<ChangeDiaryCategory.Params,Unit>(coroutineContext, exceptionTransformer) {

    data class Params(val diaryId:Long, val newCategoryId: Long)

    override suspend fun create(params: Params) {
        /**
         * For an unknown diary id, nothing changes and no upload is scheduled.
         */
        val diary = diaryRepo.loadDiaryMetadata(params.diaryId) ?: return
        /**
         * A value of -1 on either side skips that membership change. For example, moving from 5 to
         * -1 only removes the diary from 5.
         */
        if(diary.categoryId != -1L){
            categoryRepo.removeItemFromCategory(diary.categoryId, params.diaryId)
        }
        diaryRepo.updateDiaryTimestamp(params.diaryId, params.newCategoryId)
        if(params.newCategoryId != -1L){
            categoryRepo.addItemToCategory(params.newCategoryId, params.diaryId)
        }

        dataSyncScheduleRepository.uploadDiaries()
    }
}
