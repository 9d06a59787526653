/*
 * Clears the cached data of nine content sources in one step, as a use case that takes and returns
 * Unit. create forwards to invalidate, which calls each source one after another in a fixed order.
 */
package unnamed

class InvalidateCache(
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

    /**
     * Calls run in sequence, so if one throws, the sources after it keep their cache.
     */
    suspend fun invalidate() {
        frameRepository.invalidateCache()
        stickerRepository.invalidateCache()
        categoryCoverRepository.clearAll()
        categoryStickerRepository.invalidateCache()
        timerStyleRepository.invalidateCache()
        explorerRepository.invalidateCache()
        moodRepository.invalidateCache()
        noteResourcesRepository.invalidateCache()
        bonusRepository.invalidateCache()
    }

    override suspend fun create(params: Unit) {
        invalidate()
    }
}
