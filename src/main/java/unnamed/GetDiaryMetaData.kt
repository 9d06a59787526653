/*
 * Loads a diary by id, trying the repository's metadata first. If that returns null, it falls back
 * to the note cache. The result is null when neither has it.
 */
package unnamed

import com.dornenex.toxx.domain.SuspendUseCase
import kotlin.coroutines.CoroutineContext

class GetDiaryMetaData(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: DiaryRepository,
    private val noteRepo: NoteCache,
) : SuspendUseCase<Long, Diary?>(coroutineContext, exceptionTransformer) {

    override suspend fun create(params: Long): Diary? {
        return find(params)
    }

    private suspend fun find(param: Long): Diary? {
        return repo.loadDiaryMetadata(param) ?: noteRepo.loadNote(param)
    }
}
