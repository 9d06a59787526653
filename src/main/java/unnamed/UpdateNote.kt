/*
 * A use case that caches a note's content and screenshot preview, then schedules a diary upload
 * only when caching returns Success; the cache result is returned unchanged.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.CoroutineContext

class UpdateNote(
    coroutineContext: CoroutineContext,
    private val repo: NoteCache,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository
) : UseCase<UpdateNote.Params, DataResult<NoteEntity>>(coroutineContext) {

    override suspend fun create(params: Params): DataResult<NoteEntity> {
        val result = repo.cacheNoteWithPreview(params.id, params.content, params.screenshot)
        // A successful update needs to be synced later
        if (result is DataResult.Success) {
            dataSyncScheduleRepository.uploadDiaries()
        }
        return result
    }

    data class Params(val id: Long, val content: NoteContent, val screenshot: Bitmap)

}
