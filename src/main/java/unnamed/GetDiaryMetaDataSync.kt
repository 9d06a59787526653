package unnamed

import kotlin.coroutines.CoroutineContext

class GetDiaryMetaDataSync(
    coroutineContext: CoroutineContext,
    private val repo: DiaryRepository,
    private val noteRepo: NoteCache
) : @JvmSuppressWildcards UseCase<Long, Diary?>(coroutineContext) {
    override suspend fun create(params: Long) = find(params)

    /**
     * Looks the id up as a diary first and falls back to a note, returning null if neither exists.
     */
    internal suspend fun find(id: Long): Diary? {
        return repo.loadDiaryMetadata(id)
            ?: noteRepo.loadNote(id)
    }
}

/** The diary (or note) of this id, looked up by [useCase] in the caller's context. */
suspend fun Long.diary(useCase: GetDiaryMetaDataSync): Diary? = useCase.find(this)
