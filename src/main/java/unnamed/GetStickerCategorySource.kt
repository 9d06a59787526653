package unnamed

import kotlinx.coroutines.CoroutineScope

/** The sticker categories of the work editor, a page at a time. */
class GetStickerCategorySource(private val repo: StickerRepository) {

    operator fun invoke(scope: CoroutineScope): PagedEntity<StickerCategory> = repo.getStickerCategorySource(scope)
}
