/*
 * Gathers every diary and cached note into one list, then posts how many there are and their
 * summed character count.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class UpdateUserData(
    coroutineContext: CoroutineContext,
    val repo: DiaryRepository,
    val noteRepo: NoteCache
) : UseCase<Unit, Unit>(coroutineContext) {
    override suspend fun create(params: Unit) = create()

    internal suspend fun create() {
        val notes = repo.listDiaries() + noteRepo.loadAllNotes()
        // Two entries of 10 and 5 characters post Pair(2, 15).
        SyncSettings.userData.postValue(Pair(notes.size, notes.sumOf { it.charCount }))
    }
}
