package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.CoroutineContext

class CreateNote(
    coroutineContext: CoroutineContext,
    private val repo: NoteRepository,
    private val categoryRepo: CategoryRepository,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository,
) : UseCase<CreateNote.Params, Outcome<NoteEntity>>(coroutineContext) {

    data class Params(
        val content: NoteContent,
        val screenshot: Bitmap,
        val categoryId: Long,
    )

    override suspend fun create(params: Params): Outcome<NoteEntity> {
        return repo.createNote(
            params.content,
            params.screenshot,
            params.categoryId,
        ).also {
            // Category linking and sync scheduling happen only on success. The outcome is returned
            // unchanged either way.
            if (it is Outcome.Success) {
                // A categoryId of -1 skips adding the note to a category.
                if (params.categoryId != -1L) {
                    categoryRepo.addNote(params.categoryId, it.data.metaData.id)
                }
                dataSyncScheduleRepository.schedule()
            }
        }
    }
}
