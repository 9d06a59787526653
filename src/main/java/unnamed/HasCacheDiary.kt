package unnamed

class HasCacheDiary(
    coroutineContext: Context2,
    private val diaryRepository: DiaryRepository
) : UseCase<Unit, Boolean>(coroutineContext) {

    /**
     * Any non-null result from isCached counts as cached.
     */
    suspend fun hasCache() = diaryRepository.isCached() != null

    override suspend fun create(params: Unit): Boolean = hasCache()
}
