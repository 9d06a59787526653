/*
 * Use case that takes no input and returns one list made by appending every loaded note to the
 * repository's diary list.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class GetAllMetaData(coroutineContext: CoroutineContext, exceptionTransformer: ExceptionTransformer,
	private val repo: DiaryRepository,
	private val noteRepo: NoteCache
): BaseUseCase<Unit, List<Diary>>(coroutineContext, exceptionTransformer) {

	// Diary metadata first, followed by the note metadata
	override suspend fun create(p: Unit): List<Diary> =
		repo.listDiaries() + noteRepo.loadAllNotes()

}
