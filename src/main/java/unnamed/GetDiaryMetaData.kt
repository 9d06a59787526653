package unnamed

import kotlin.coroutines.CoroutineContext

class GetDiaryMetaData(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: DiaryRepository,
    private val noteRepo: NoteRepository,
) : SuspendUseCase<Long, Diary>(coroutineContext, exceptionTransformer) {

    /**
     * Returns null when neither repository has a diary for the id.
     */
    override suspend fun execute(param: Long): Diary? {
        return create(param)
    }

    internal suspend fun create(param: Long): Diary? {
        // The diary repository is tried first, and the note repository only when it returns null.
        return repo.getDiary(param) ?: noteRepo.getDiary(param)
    }
}
