/*
 * Turns a category id into the Diary entries that the category lists, looking up each listed id in
 * the store that matches the category's type.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CategoryDiaryMetaDataUseCase(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: CategoryRepo,
    private val diaryRepo: DiaryRepository,
    private val noteRepo: NoteCache
) : BaseUseCase<Long, List<Diary>>(coroutineContext, exceptionTransformer) {

    override suspend fun create(parameters: Long): List<Diary> {
        // A missing category gives an empty list, not an error.
        val category = repo.loadCategory(parameters) ?: return emptyList()
        val metas = mutableListOf<Diary>()
        // Type 1 is read through the diary repository, type 2 through the note repository
        when (category.type) {
            1 -> {
                // Ids that load as null are skipped, so the result can be shorter than
                // category.diaries while keeping its order.
                category.diaries.forEach { id ->
                    diaryRepo.loadDiaryMetadata(id)?.let { metas.add(it) }
                }
            }

            2 -> {
                category.diaries.forEach { id ->
                    noteRepo.loadNote(id)?.let { metas.add(it) }
                }
            }

            else -> {
                throw IllegalArgumentException("Unknown category type")
            }
        }
        return metas
    }

}
