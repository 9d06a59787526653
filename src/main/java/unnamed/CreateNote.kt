/*
 * Saves a new note and screenshot through the cache; only a Success result then links the note to
 * a category and starts a diary upload.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.CoroutineContext

class CreateNote(
    coroutineContext: CoroutineContext,
    private val repo: NoteCache,
    private val categoryRepo: CategoryRepo,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository,
) : UseCase<CreateNote.Params, DataResult<NoteEntity>>(coroutineContext) {

    data class Params(
        val content: NoteContent,
        val screenshot: Bitmap,
        val categoryId: Long,
    )

    override suspend fun create(params: Params): DataResult<NoteEntity> {
        return repo.saveNewNote(
            params.content,
            params.screenshot,
            params.categoryId,
        ).also {
            // A failed save is returned unchanged, with no category linking and no upload.
            if (it is DataResult.Success) {
                // A categoryId of -1 skips linking, but the upload still runs.
                if (params.categoryId != -1L) {
                    categoryRepo.addItemToCategory(params.categoryId, it.data.metaData.id)
                }
                dataSyncScheduleRepository.uploadDiaries()
            }
        }
    }
}
