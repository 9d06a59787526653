/*
 * Updates a diary through the repository with its id, article, preview bitmap and character count,
 * then starts a diary upload and returns the repository's bundle.
 */
package unnamed

import android.graphics.Bitmap
import com.dornenex.toxx.domain.SuspendUseCase
import kotlin.coroutines.CoroutineContext

class UpdateDiaryUseCase(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: DiaryRepository,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository
) :
    SuspendUseCase<UpdateDiaryUseCase.Params, DiaryBundle>(
        coroutineContext,
        exceptionTransformer
    ) {

    data class Params(
        val id: Long,
        val entity: Article,
        val preview: Bitmap,
        val charCount: Long,
    )

    override suspend fun create(params: Params): DiaryBundle {
        return repo.updateDiary(
            params.id,
            params.entity,
            params.preview,
            params.charCount
        ).also {
            // Runs only after updateDiary returns; if it throws, no upload is started and the
            // exception leaves create.
            dataSyncScheduleRepository.uploadDiaries()
        }
    }
}
