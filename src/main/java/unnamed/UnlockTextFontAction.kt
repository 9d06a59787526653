/*
 * Runs the repository's text-font unlock for the requested font on the IO dispatcher, as a suspend
 * function over a CoroutineScope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnlockTextFontAction(
    private val viewModel: NoteViewModel,
    private val fontRequest: NoteTextFontEntity,
    private val marker: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The caller suspends until the unlock finishes and then resumes in its own context.
        withContext(Dispatchers.IO) {
            viewModel.repo.unlockTextFont(fontRequest.id)
        }
    }
}
