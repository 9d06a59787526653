/*
 * Returns the note id held by NoteCache, and takes no input.
 */
package com.dornenex.toxx.domain.usecases.note

import com.dornenex.toxx.domain.UseCase
import unnamed.NoteCache
import kotlin.coroutines.CoroutineContext

class GetCachedNoteId(
    coroutineContext: CoroutineContext,
    private val repo: NoteCache
) : UseCase<Unit,Long>(coroutineContext) {

    /**
     * A missing id becomes 0L, so the result is never null.
     */
    override suspend fun create(params: Unit) = repo.getCachedNoteId() ?: 0L


}
