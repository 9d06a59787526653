package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/** The explorer list's entries (kept in the ephemeral database once fetched). */
class GetExplorerEntriesUseCase @Inject constructor(
    coroutineContext: CoroutineContext,
    private val repo: ExplorerRepository
) : UseCase<Unit, List<ExplorerEntryEntity>>(coroutineContext) {

    override suspend fun create(params: Unit): List<ExplorerEntryEntity> = repo.getEntries()
}
