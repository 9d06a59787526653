/*
 * Saves a new diary with its preview bitmap, files it under a category when one is given, then
 * asks for diaries to be uploaded, returning the saved bundle.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.CoroutineContext

class CreateDiaryUseCase(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: DiaryRepository,
    private val categoryRepo: CategoryRepo,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository
) : BaseUseCase<CreateDiaryUseCase.Params, DiaryBundle>(coroutineContext, exceptionTransformer) {

    data class Params(
        val entity: Article,
        val preview: Bitmap,
        val categoryId: Long,
        val charCount: Long
    )

    override suspend fun create(params: Params): DiaryBundle {
        return params.run {
            val result = repo.saveDiary(
                article = entity,
                previewBitmap = preview,
                categoryId = categoryId,
                charCount = charCount
            )

            // -1 means the diary has no category
            if (categoryId != -1L)
                // Uses the id assigned by saveDiary, so linking must come after the save.
                categoryRepo.addItemToCategory(categoryId, result.diary.id)

            // Runs on every create, whether or not a category was linked.
            dataSyncScheduleRepository.uploadDiaries()
            result
        }
    }
}
