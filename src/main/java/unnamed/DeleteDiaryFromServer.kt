package unnamed

class DeleteDiaryFromServer(
    coroutineContext: ToApp.Context2,
    private val repo: DataSyncRepo,
) : UseCase<Long, Unit>(coroutineContext) {

    /**
     * Exceptions from repo.delete are not caught here.
     */
    override suspend fun create(param: Long) {
        repo.delete(param)
    }
}
