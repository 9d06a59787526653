/*
 * The steps run in order: load the note, remove it from its old category, pass the new category id
 * to updateNoteTimestamps, add it to the new category, then schedule a diary upload. Each step is
 * awaited before the next, so the upload sees the finished move.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The note's side of ChangeDiaryCategoryViewModel's move: ChangeDiaryCategory for a note's folder
 * (NoteCache), the same steps and the same sync.
 */
class ChangeNoteCategoryUseCase(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val noteCache: NoteCache,
    private val categoryRepo: CategoryRepo,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository
) : BaseUseCase<ChangeDiaryCategory.Params, Unit>(coroutineContext, exceptionTransformer) {

    override suspend fun create(params: ChangeDiaryCategory.Params) {
        // An unknown note id ends the call before any category or sync change.
        val note = noteCache.loadNote(params.diaryId) ?: return
        // A category id of -1 is skipped on either side. Moving from -1 only adds the note, and
        // moving to -1 only removes it.
        if (note.categoryId != -1L) {
            categoryRepo.removeItemFromCategory(note.categoryId, params.diaryId)
        }
        noteCache.updateNoteTimestamps(params.diaryId, params.newCategoryId)
        if (params.newCategoryId != -1L) {
            categoryRepo.addItemToCategory(params.newCategoryId, params.diaryId)
        }
        dataSyncScheduleRepository.uploadDiaries()
    }
}
