package unnamed

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/** The words of one category, a page at a time. */
class GetExplorerWordsSource @Inject constructor(private val repo: ExplorerRepository) {

    operator fun invoke(scope: CoroutineScope, categoryId: Long): PagedEntity<ExplorerWordsStringEntity> =
        repo.getStringSource(scope, categoryId)
}
