package unnamed

import kotlin.coroutines.CoroutineContext

class GetDiaryMetaDataSync(
    coroutineContext: CoroutineContext,
    private val repo: DiaryRepository,
    private val noteRepo: NoteRepository
) : @JvmSuppressWildcards UseCase<Long, Diary?>(coroutineContext) {
    override suspend fun execute(params: Long) = create(params)

    /**
     * Looks the id up as a diary first and falls back to a note, returning null if neither exists.
     */
    internal suspend fun create(id: Long): Diary? {
        return repo.getDiary(id)
            ?: noteRepo.getNote(id)
    }
}
