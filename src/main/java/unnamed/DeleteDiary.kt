package unnamed

import com.dornenex.toxx.domain.SuspendUseCase
import kotlin.coroutines.CoroutineContext

/** Deletes a saved diary's folder (the save screen's delete); a diary already on the server gets a remote delete. */
class DeleteDiary(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: DiaryRepository,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository,
) : SuspendUseCase<Long, Unit>(coroutineContext, exceptionTransformer) {

    override suspend fun create(params: Long) {
        val diary = repo.loadDiaryMetadata(params) ?: return
        repo.deleteDiaryFiles(params)
        diary.serverId?.let { dataSyncScheduleRepository.deleteDiary(it) }
    }
}
