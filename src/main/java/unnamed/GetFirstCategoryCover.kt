package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The first cover of the server's cover categories, the one a new category starts with (null when there is none). */
class GetFirstCategoryCover(private val repo: ContentRepository) : UnaryFunction<Unit, Flow<CategoryCoverEntity?>>() {
    override fun execute(params: Unit): Flow<CategoryCoverEntity?> = flow { emit(repo.fetchItems()) }
}
