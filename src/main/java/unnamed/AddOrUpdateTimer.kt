package unnamed

class AddOrUpdateTimer(
    coroutineContext: ToApp.Context2,
    private val repo: StickerDao,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository,
) : UseCase<TimerEntity, Long>(coroutineContext) {

    override suspend fun create(param: TimerEntity): Long =
        repo.insert(param).also {
            // Sync is scheduled only after insert returns, and the inserted id is still returned.
            dataSyncScheduleRepository.schedule()
        }
}
