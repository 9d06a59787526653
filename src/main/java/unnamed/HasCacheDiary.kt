package unnamed

class HasCacheDiary(
    coroutineContext: Context2,
    private val diaryRepository: DiaryRepository
) : UseCase<Unit, Boolean>(coroutineContext) {

    /**
     * Any non-null result from getCachedDiaryId counts as cached.
     */
    suspend fun hasCache() = diaryRepository.getCachedDiaryId() != null

    override suspend fun create(params: Unit): Boolean = hasCache()
}
