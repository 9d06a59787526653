/*
 * Clears cached data held by nine repositories as a parameterless use case run in the given
 * coroutine context; create simply delegates to invalidateCaches.
 */
package unnamed

class GoProInvalidateCache(
    coroutineContext: Context2,
    private val frameRepository: FrameRepository,
    private val stickerRepository: StickerRepository,
    private val categoryCoverRepository: ContentRepository,
    private val categoryStickerRepository: RecordDao,
    private val timerStyleRepository: TimerStyleRepo,
    private val explorerRepository: ExplorerRepository,
    private val moodRepository: LocalSource,
    private val noteResourcesRepository: NoteRepository,
    private val bonusRepository: BonusRepository
) : UseCase<Unit, Unit>(coroutineContext) {

    override suspend fun create(params: Unit) {
        invalidateCaches()
    }

    /**
     * Runs the clears one after another in the order written; if any call throws, the remaining
     * repositories keep their caches.
     */
    internal suspend fun invalidateCaches() {
        frameRepository.invalidateCache()
        stickerRepository.invalidateCache()
        // This repository is emptied with clearAll instead of invalidateCache.
        categoryCoverRepository.clearAll()
        categoryStickerRepository.invalidateCache()
        timerStyleRepository.invalidateCache()
        explorerRepository.invalidateCache()
        moodRepository.invalidateCache()
        noteResourcesRepository.invalidateCache()
        bonusRepository.invalidateCache()
    }
}
