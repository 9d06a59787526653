/*
 * Sets a diary entry's favorite flag in the local cache, then asks the sync scheduler to upload
 * diaries.
 */
package unnamed

import com.dornenex.toxx.domain.usecases.diary.UpdateDiaryFavorite
import kotlin.coroutines.CoroutineContext

class UpdateNoteFavorite(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: NoteCache,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository,
) : BaseUseCase<UpdateDiaryFavorite.Params, Unit>(coroutineContext, exceptionTransformer) {
    override suspend fun create(params: UpdateDiaryFavorite.Params) {
        repo.updateDiaryFlag(params.id, params.newFavorite)
        // The upload comes after the local write, so the flag change is included. If the write
        // throws, no upload happens.
        dataSyncScheduleRepository.uploadDiaries()
    }
}
