package unnamed

import kotlinx.coroutines.CoroutineScope

/** The frame (template) categories of the work editor, a page at a time. */
class GetFrameCategorySource(private val repo: FrameRepository) {

    operator fun invoke(scope: CoroutineScope): PagedEntity<FrameCategoryEntity> = repo.getFrameCategorySource(scope)
}
